/*
 * Connects a ComWebView to its hosting MainActivity for file picking, popup windows and JavaScript
 * dialog logging. A file-choose request stores the page's callback on the activity, checks media
 * and camera permissions, and then either launches one chooser with gallery, photo-capture and
 * video-capture entries through the activity's photo launcher, or requests the permissions and
 * cancels the callback at once. The activity owns the shared state: the pending callback, the
 * pending camera Uri and the launchers that deliver the results. A popup request opens a new
 * ComWebView inside a dialog, and the dialog's back key walks through page history before it
 * closes the dialog.
 */
package app.webview.bridge

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.ixvolia.android.R
import com.ixvolia.android.custom.webview.ComWebView
import com.ixvolia.android.view.main.MainActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileChooserChromeClient(private val webView: ComWebView) : WebChromeClient() {

    override fun onShowFileChooser(
        mWebView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        val comWebViewInterface = webView.comWebViewInterface

        // Without a registered interface, the default WebChromeClient handling applies; it returns
        // false, so the page gets no chooser.
        if (comWebViewInterface == null) {
            return super.onShowFileChooser(mWebView, filePathCallback, fileChooserParams)
        }

        // The callback fields and launchers are members of MainActivity, so the interface is cast
        // to it; any other implementation throws ClassCastException here.
        val activity = comWebViewInterface as MainActivity
        val callback = activity

        // 기존에 열려 있는 파일 선택기 닫기 (콜백이 이미 존재하는 경우)
        if (callback.filePathCallback != null) {
            // Only one chooser request is kept at a time: an earlier unanswered callback is
            // completed with null, which reports it as cancelled, before the new callback replaces
            // it.
            callback.filePathCallback!!.onReceiveValue(null)
            callback.filePathCallback = null
        }

        // 새로운 파일 선택을 위한 콜백 설정
        callback.filePathCallback = filePathCallback

        // Stays true only when every permission needed on this OS level is already granted.
        var isSelectedPermission = true

        // OS에 따라 권한 확인 및 요청
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later use the separate image and video read permissions, and the
            // capture entries also need the camera; if any one of the three is missing, all three
            // are requested.
            if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                // The permission result arrives later through the activity's launcher, and this
                // method does not wait for it.
                isSelectedPermission = false
                val permissionLauncher = activity.permissionResultLauncher
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.CAMERA
                    )
                )
            }

        } else {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                isSelectedPermission = false
                val permissionLauncher = activity.permissionResultLauncher
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                )
            }
        }

        // 권한이 허용된 경우 파일 선택기 열기
        if (isSelectedPermission) {
            // The wildcard type together with the EXTRA_MIME_TYPES list limits picks to images and
            // videos.
            val imageIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            }

            // EXTRA_INITIAL_INTENTS places the photo and video capture entries in the same chooser
            // as the content pickers.
            val fileSelector = Intent.createChooser(imageIntent, activity.getString(R.string.file_chooser_title)).apply {
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS, arrayOf(
                        // 카메라 옵션 추가
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                            // Locale.US keeps the timestamp digits in ASCII whatever the device
                            // locale is.
                            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                            val imageFileName = "photo_$timeStamp"

                            // On Android 10 and later, a MediaStore row under Pictures is created
                            // before capture so that the camera writes into shared storage. Older
                            // versions create an empty temp file in app-specific external storage
                            // and expose it through FileProvider. That authority must match a
                            // provider declared for the app.
                            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val contentValues = ContentValues().apply {
                                    put(MediaStore.Images.Media.DISPLAY_NAME, "$imageFileName.jpg")
                                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                                }
                                activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                            } else {
                                val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
                                FileProvider.getUriForFile(
                                    activity,
                                    "com.ixvolia.android.provider",
                                    imageFile
                                )
                            }

                            // The target Uri is kept on the activity for use after the capture
                            // returns; a null insert result is stored as Uri.EMPTY.
                            activity.pendingUri = uri ?: Uri.EMPTY
                            putExtra(MediaStore.EXTRA_OUTPUT, activity.pendingUri)
                        },
                        Intent(MediaStore.ACTION_VIDEO_CAPTURE) // 비디오 녹화 옵션 추가
                    )
                )
            }

            // 파일 선택기 실행
            callback.photoResultLauncher.launch(fileSelector)
        } else {
            // 권한이 거부된 경우 콜백 초기화
            if (callback.filePathCallback != null) {
                // The permissions were only requested, so the new callback is cancelled right
                // away; this call never shows a chooser.
                callback.filePathCallback!!.onReceiveValue(null)
            }
            callback.filePathCallback = null
        }

        // Returning true tells WebView that this client has taken the callback, including on the
        // paths where it was cancelled.
        return true
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        Log.i("ComWebView", "[onCreateWindow] isDialog : $isDialog")

        // CookieManager is process-wide, so turning on cookies and third-party cookies for the
        // popup WebView keeps it on the same cookie store as the opener.
        val newWebView = ComWebView(view.context, null).apply {
            CookieManager.getInstance().let {
                it.setAcceptCookie(true)
                it.setAcceptThirdPartyCookies(this, true)
            }
        }

        // Create Dialog
        val dialog = Dialog(view.context, R.style.AlertDialog_AppCompat)
        newWebView.webChromeClient = PopupWebChromeClient(this@FileChooserChromeClient.webView, view, dialog, newWebView)

        dialog.apply {
            setContentView(newWebView)

            // 다이얼로그 뒤로가기 발생시 처리
            setOnKeyListener(object: DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Back first walks the popup's history, then the opener's, and only then
                    // dismisses, one step per press (on the key's down event).
                    if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
                        if(newWebView.canGoBack()) {
                            newWebView.goBack()
                            return true
                        }
                        if(view.canGoBack()) {
                            view.goBack()
                            return true
                        } else {
                            dialog?.dismiss()
                        }
                    }
                    // Non-back keys and key-up events are left to the dialog's default handling.
                    return false
                }
            })

            // Closing the dialog by any route detaches the client and destroys the popup WebView;
            // it must not be used after that.
            setOnDismissListener {
                newWebView.webChromeClient = null
                newWebView.destroy()
            }

            show().also {
                Log.i("ComWebView", "[onCreateWindow] Dialog open")
            }
        }

        // The message carries a WebViewTransport; setting its webView and sending the message
        // links the new WebView to the page's window request, and returning true reports that a
        // window was created.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()

        return true
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        // Only logs; the alert itself is left to the default handling.
        Log.i("ComWebView", "[onJsAlert] url = $url, message = $message")
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        // Only logs; the confirm dialog and its result are left to the default handling.
        Log.i("ComWebView", "[onJsConfirm] url = $url, message = $message")
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // Only messages that start with "window.android" are logged, at error level; every message
        // still goes to the default handling.
        if (consoleMessage?.message()?.startsWith("window.android") == true) {
            Log.e("ComWebView", consoleMessage.message())
        }
        return super.onConsoleMessage(consoleMessage)
    }
}
