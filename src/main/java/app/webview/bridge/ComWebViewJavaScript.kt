/*
 * Exposes native actions to JavaScript running in the ComWebView: file download, Google and
 * Facebook login, push opt-in, share, external browser, the app settings screen and Firebase
 * Analytics events. Each method casts webView.comWebViewInterface to the hosting activity
 * (MainActivity, or BaseActivity for analytics) and does nothing when that is null. The work then
 * runs with the activity as receiver, using its result launchers, view model and system services.
 * Some results go back to the page through the view model's LiveData or through coroutines started
 * in viewModelScope. The class keeps no state beyond the webView it is built with.
 */
package app.webview.bridge

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.main.handlers.DeviceIdReporter
import app.main.handlers.FacebookLoginCallback
import app.main.handlers.LocalDataSync
import app.main.handlers.NewPushCountFetcher
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.ixvolia.android.R
import com.ixvolia.android.custom.webview.ComWebView
import com.ixvolia.android.model.script.FirebaseLog
import com.ixvolia.android.model.script.NotificationAgree
import com.ixvolia.android.view.main.MainActivity
import com.ixvolia.android.view.notification.NotificationActivity
import kotlinx.coroutines.launch
import java.io.File

/**
 * 웹뷰 JavaScript
 */
class ComWebViewJavaScript(val webView: ComWebView) {

    /**
     * 다운로드 처리
     * @param url : 다운로드 경로
     */
    @JavascriptInterface
    fun fileDownload(url: String) {
        // TAG is the companion constant; the lowercase tag used inside apply blocks resolves to
        // the activity's own member.
        Log.d(TAG, "[JC] fileDownload : $url")
        (webView.comWebViewInterface as MainActivity?)?.apply {
            try {

                Log.d(tag, "fileDownload() called. url : $url")
                // Every step up to enqueue runs inside the try, so a bad URI or a refused request
                // ends in the catch and nothing is queued.
                val request = DownloadManager.Request(Uri.parse(url))
                val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                // 파일이름 추출
                val urlKeyParameter = "?fileName="
                // The name comes from a fileName query parameter when present. Otherwise the whole
                // URL is used and reduced to its last path segment below.
                val idxFileName = url.indexOf(urlKeyParameter)
                val rawFileName = if (idxFileName == -1) {
                    url
                } else {
                    // Everything after "?fileName=" is taken as is, including any later
                    // parameters. Example: ".../get?fileName=docs/a.pdf" gives "docs/a.pdf", which
                    // File(...).name turns into "a.pdf".
                    url.substring(idxFileName + urlKeyParameter.length, url.length)
                }
                // Only the last path segment is kept, so a slash in the parameter cannot steer the
                // file out of the Downloads folder. An empty result, ".", or ".." falls back to
                // URLUtil.guessFileName on the full URL.
                val fileName = File(rawFileName).name
                    .takeUnless { it.isEmpty() || it == "." || it == ".." }
                    ?: URLUtil.guessFileName(url, null, null)
                Log.d(tag, "fileDownload() called. fileName : $fileName")
                // Sends the WebView's cookies for this URL, so a download that depends on the
                // page's logged-in session can succeed.
                request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
                request.setDescription("Downloading File") //appears the same in Notification bar while downloading
                request.setAllowedOverMetered(true);
                request.setAllowedOverRoaming(true);
                request.setTitle(fileName)
                // With true, the download would wait until the device is charging.
                request.setRequiresCharging(false) //이거 이용하면 충전할 때만 다운받아진다. false로 놔두자.
                request.allowScanningByMediaScanner()
                request.setAllowedOverMetered(true);
                // The notification shows progress and stays after the download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) //true 이면 다 다운로드 된 후에 note 에 다운로드 완료라고 표시
                // The file is saved under the public Downloads folder with the cleaned name, which
                // is also the notification title.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                downloadManager.enqueue(request)
                // Told only once the download is queued.
                Toast.makeText(this, resources.getString(R.string.file_download_message), Toast.LENGTH_LONG)
                    .show()

            } catch (e: Exception) {
                // The download is not retried here. The page has to call fileDownload again after
                // any permission grant.
                Log.d(tag, "fileDownload() called. exception : ${e.message}")
                // The storage write permission is requested only when it is missing. Other
                // failures are just logged.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 외부 스토리지 쓰기 권한 획득
                    permissionResultLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            }
        }
    }

    /**
     * 최초 실행 여부 전달
     */
    @JavascriptInterface
    fun firstRunApp() {
        Log.d(TAG, "[JC] firstRunApp()")
        (webView.comWebViewInterface as MainActivity?)?.apply {
            // The page gets a signal only on a first run. On later runs the call has no effect.
            if (isFirstRun) {
                // postValue is used because JavascriptInterface methods are called off the main
                // thread.
                firstRunLiveData.postValue(true)
            }
        }
    }

    /**
     * 구글 로그인
     */
    @JavascriptInterface
    fun googleLogin() {
        Log.d(TAG, "[JC] googleLogin()")
        (webView.comWebViewInterface as MainActivity?)?.apply {

            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                    .requestProfile()
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build()
            // The sign-in client is stored on the activity before its intent is launched, so the
            // activity keeps it after this call returns.
            webChromeClientHelper = GoogleSignIn.getClient(this, gso)
            val signInIntent: Intent = webChromeClientHelper!!.signInIntent
            googleLoginResultLauncher.launch(signInIntent)
        }
    }

    /**
     * 웹 Push 설정값 변경
     */
    @JavascriptInterface
    fun setPushSettingValue(appParam: String) {
        Log.d(TAG, "[JC] setPushSettingValue : $appParam")
        (webView.comWebViewInterface as MainActivity?)?.apply {

            // The local value shadows the JSON string parameter. From here on, appParam is the
            // parsed NotificationAgree.
            val appParam = Gson().fromJson<NotificationAgree>(
                appParam,
                NotificationAgree::class.java
            )
            Log.d(tag, "setPushSettingValue() called. appParam : $appParam")
            // The match ignores case, so "y" also turns push on. Any other value, including an
            // empty one, is treated as off.
            when (appParam.pushValue.uppercase()) {
                // Push on
                "Y" -> {
                    // On Android 13 and later, the runtime POST_NOTIFICATIONS permission decides.
                    // Earlier versions check whether notifications are enabled for the app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Android 13 이상
                        if (checkSelfPermission(
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Instead of saving the setting, this asks the page to show its
                            // permission alert for this aprTpCd. The early return means no "Y"
                            // transaction is sent.
                            getViewModel().eventLiveData.postValue("javascript:commonUtil.util.showPushPermissionAlert('${appParam.aprTpCd}');")
                            return
                        }
                    } else {
                        // Android 13 미만
                        Log.d(
                            tag,
                            "${NotificationManagerCompat.from(this).areNotificationsEnabled()}"
                        )
                        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                            getViewModel().eventLiveData.postValue("javascript:commonUtil.util.showPushPermissionAlert('${appParam.aprTpCd}');")
                            return
                        }
                    }
                    // Reached only when notifications can actually be shown.
                    getViewModel().sendTransaction(appParam.aprTpCd, "Y", appParam.mbrNo)
                }
                // Push off
                else -> {
                    // Turning push off needs no permission check.
                    getViewModel().sendTransaction(appParam.aprTpCd, "N", appParam.mbrNo)
                }
            }
        }
    }


    /**
     * 최근 푸시 수신 확인
     */
    @JavascriptInterface
    fun getNewPushCount() {
        Log.d(TAG, "[JC] getNewPushCount()")
        (webView.comWebViewInterface as MainActivity?)?.apply {
            val viewModel = getViewModel()
            // Runs in viewModelScope, so the work is cancelled with the view model rather than
            // tied to the bridge call.
            viewModel.viewModelScope.launch {
                NewPushCountFetcher(viewModel)
            }
        }
    }

    /**
     * 푸시내역페이지
     */
    @JavascriptInterface
    fun openPushHistory() {
        Log.d(TAG, "[JC] openPushHistory")
        (webView.comWebViewInterface as MainActivity?)?.apply {
            // Opens the push history screen through the activity's launcher, which receives that
            // screen's result.
            notificationResultLauncher.launch(
                Intent(
                    this,
                    NotificationActivity::class.java
                )
            )
        }
    }

    /**
     * 설정 화면 이동
     */
    @JavascriptInterface
    fun openSetting() {
        Log.d(TAG, "[JC] openSetting")
        (webView.comWebViewInterface as MainActivity?)?.apply {
            with(Intent()) {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Targets the fixed package name "com.ixvolia.android", not the package name read
                // at runtime.
                data = Uri.fromParts("package", "com.ixvolia.android", null)
                startActivity(this)
            }
        }
    }


    /**
     * 공유하기
     */
    @JavascriptInterface
    fun openShareLink(url: String, title: String) {
        Log.d(TAG, "[JC] openShareLink : " + url + ", " + title)
        (webView.comWebViewInterface as MainActivity?)?.apply {

            Log.d(tag, "openShareLink() called. url : $url, title: $title")
            Intent().apply {
                action = Intent.ACTION_SEND
                // Only the URL is shared. title is written to the log but not to the intent, and
                // the chooser has no title.
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
                startActivity(Intent.createChooser(this, null))
            }
        }
    }

    /**
     * 브라우저
     * 외부 브라우저 오픈
     * @param url : 브라우저를 열 url 주소
     */
    @JavascriptInterface
    fun openBrowser(url: String) {
        Log.d(TAG, "[JC] openBrowser : $url")
        (webView.comWebViewInterface as MainActivity?)?.apply {
            // Prefers Chrome when its launch intent exists. The URL is set as that intent's data,
            // and NEW_TASK starts it in its own task.
            var intent: Intent? = packageManager.getLaunchIntentForPackage("com.android.chrome")
            if (intent == null) {
                // Without Chrome, a plain ACTION_VIEW lets the system pick a handler for the URL.
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setData(Uri.parse(url))
            }
            startActivity(intent)
        }
    }


    /**
     * Firebase Analytics 이벤트 로깅
     */
    @JavascriptInterface
    fun wcusGALogEvent(message: String) {
        Log.d(TAG, "[JC] wcusGALogEvent : $message")
        (webView.comWebViewInterface as BaseActivity?)?.apply {

            val firebaseLog = Gson().fromJson(message, FirebaseLog::class.java)
            // Gson returns null for empty input, and in that case no event is logged.
            if (firebaseLog != null) {

                val firebaseAnaltics = FirebaseAnalytics.getInstance(this@apply)
                val bundle = Bundle()
                val eventName = firebaseLog.eventName
                firebaseLog.params.forEach {

                    val paramName = it.key
                    val paramObject = it.value
                    // Each parameter is stored under the Bundle type that matches its parsed
                    // value. Anything other than Double, Long or ArrayList is stored as its
                    // toString(), so true becomes "true".
                    when (paramObject) {
                        is Double -> {
                            bundle.putDouble(paramName, paramObject)
                        }
                        is Long -> {
                            bundle.putLong(paramName, paramObject)
                        }
                        is ArrayList<*> -> {
                            // index fills array in list order, so array has exactly one Bundle per
                            // list item.
                            var index = 0
                            val array = Array(paramObject.size) { Bundle() }
                            paramObject.forEach { paramArrayObject ->
                                // 배열 항목을 JSON 으로 직렬화한 뒤 Map 으로 다시 읽어 Bundle 로 변환
                                val textRoot =
                                    Gson().toJson(paramArrayObject)
                                // Each list item is written back to JSON and read as a HashMap, so
                                // every item must be a JSON object. All values become strings.
                                // Example: {"item_id":"A1"} becomes a Bundle with item_id="A1".
                                val result = Gson().fromJson(textRoot, HashMap::class.java)
                                val parsedMap = hashMapOf<String, String>()
                                result!!.forEach {
                                    parsedMap[it.key as String] = it.value.toString()
                                }
                                // This inner bundle shadows the event bundle and holds only the
                                // current item's fields.
                                val bundle = bundleOf(*parsedMap.toList().toTypedArray())
                                array[index++] = bundle
                            }
                            // The list is stored as an array of Bundles under the parameter name,
                            // which is the shape Firebase uses for item lists.
                            bundle.putParcelableArray(paramName, array)
                        }
                        else -> {
                            bundle.putString(paramName, paramObject.toString())
                        }
                    }
                }

                // The event is logged once, after every parameter has been added.
                firebaseAnaltics.logEvent(eventName, bundle)
            }
        }
    }


    /**
     * PUSH 정보 로컬 db sync
     */
    @JavascriptInterface
    fun clearPushHistory() {
        Log.d(TAG, "[JC] clearPushHistory")
        (webView.comWebViewInterface as MainActivity?)?.apply {
            val viewModel = getViewModel()
            // The extension runs on the view model inside viewModelScope, so it can suspend
            // without blocking the JavaScript thread.
            viewModel.viewModelScope.launch {
                viewModel.LocalDataSync()
            }
        }
    }


    /**
     * DEVICE ID 전달
     */
    @JavascriptInterface
    fun getDeviceId() {

        Log.d(TAG, "[JC] getDeviceId")
        (webView.comWebViewInterface as MainActivity?)?.apply {
            val viewModel = getViewModel()
            // Same pattern as clearPushHistory: the extension runs on the view model inside its
            // scope.
            viewModel.viewModelScope.launch {
                viewModel.DeviceIdReporter()
            }
        }
    }

    /**
     * 페이스북 로그인
     */
    @JavascriptInterface
    fun facebookLogin() {
        Log.d(TAG, "[JC] facebookLogin()")
        (webView.comWebViewInterface as MainActivity?)?.apply {
            // A new FacebookLoginCallback is registered on the shared LoginManager with the
            // activity's callbackManager on every call, before the login starts.
            LoginManager.getInstance()
                .registerCallback(callbackManager, FacebookLoginCallback(this))
            // Asks only for the public_profile and email read permissions.
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }
    }


    companion object {

        /**
         * Prefix for the "[JC]" entry log at the start of every bridge method.
         */
        private const val TAG = "ComWebViewJavaScript"
    }
}
