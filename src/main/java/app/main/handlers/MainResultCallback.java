/*
 * Receives activity results for the main activity and routes them by the index fixed at
 * construction. Index 0 handles a permission-request result map, 1 a Google sign-in result, 2 a
 * result that may carry a URL to load, and any other index a camera or gallery pick for a WebView
 * file chooser. Each branch writes its outcome back into the activity or its view model: LiveData
 * values, the sign-in client or the pending file callback. The index must match the launcher's
 * contract, since obj is cast to a Map in branch 0 and to ActivityResult in every other branch.
 */
package app.main.handlers;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.gms.api.StatusException;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import app.gms.signin.SignInResult;
import app.gms.tasks.TaskResult;
import app.gms.util.ApiExceptionMapper;
import app.kt.util.KotlinHelpers;
import app.kt.util.TaskHelpers;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.ixvolia.android.view.main.MainActivity;
import com.ixvolia.android.view.main.MainViewModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class MainResultCallback implements ActivityResultCallback {
    public final int index;
    public final MainActivity activity;

    public MainResultCallback(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            case 0:
                Map result = (Map) obj;

                MainActivity this$0 = this.activity;

                KotlinHelpers.checkParameter(this$0, "this$0");
                // runNextSchedule runs for a POST_NOTIFICATIONS entry whether it was granted or
                // denied, since the entry's value is never read. A result map without that key
                // runs nothing.
                for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
                    if (KotlinHelpers.areEqual(entry.getKey(), "android.permission.POST_NOTIFICATIONS")) {
                        MainViewModel viewModel = this$0.getViewModel();
                        viewModel.runNextSchedule();
                    }
                }
                break;
            case 1:
                ActivityResult result2 = (ActivityResult) obj;
                MainActivity this$02 = this.activity;
                KotlinHelpers.checkParameter(this$02, "this$0");
                // -1 is Activity.RESULT_OK; every other code, including failures reported by the
                // sign-in screen, takes the cancel log below.
                if (result2.getResultCode() == -1) {
                    // This internal-error status is the fallback whenever the returned data
                    // carries no status of its own.
                    Status canceledStatus = Status.RESULT_INTERNAL_ERROR;
                    Intent data = result2.getData();
                    SignInResult signInResult;
                    // Missing data, or data without an account, gives a result with no account.
                    // With an account present, the status extra is ignored and Status.RESULT_SUCCESS is used.
                    if (data == null) {
                        signInResult = new SignInResult(null, canceledStatus);
                    } else {
                        Status extraStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                        GoogleSignInAccount extraAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                        if (extraAccount == null) {
                            // Example: data with neither extra gives no account and the
                            // internal-error status, while data with only a status extra keeps
                            // that status.
                            signInResult = new SignInResult(null, extraStatus != null ? extraStatus : canceledStatus);
                        } else {
                            signInResult = new SignInResult(extraAccount, Status.RESULT_SUCCESS);
                        }
                    }
                    Status status = signInResult.status;
                    TaskResult signInTask;
                    // Fails when status.getStatusCode() is above zero or when there is no account. Only then is
                    // a StatusException set on the task, and that path ends in the catch below.
                    if ((status.getStatusCode() <= 0 ? 1 : 0) == 0 || signInResult.account == null) {
                        StatusException statusException = ApiExceptionMapper.fromStatus(status);
                        signInTask = new TaskResult();
                        signInTask.setException(statusException);
                    } else {
                        GoogleSignInAccount googleSignInAccount = signInResult.account;

                        signInTask = TaskHelpers.completed(googleSignInAccount);
                    }
                    try {
                        Object taskResult = signInTask.getResult(StatusException.class);
                        KotlinHelpers.checkNotNull(taskResult);
                        GoogleSignInAccount account = (GoogleSignInAccount) taskResult;
                        // The URL combines the server auth code with the view model's deviceId,
                        // and setting baseUrl passes it to whatever observes that LiveData.
                        String string = "https://m.shop.example/member/google-auth.html?code=" + account.getServerAuthCode() + "&deviceId="
                                + this$02.getViewModel().deviceId
                                + "&scope=email+profile+https://www.googleapis.com/auth/userinfo.email+openid+https://www.googleapis.com/auth/userinfo.profile&authuser=0&prompt=none";

                        MainViewModel viewModel2 = this$02.getViewModel();
                        viewModel2.baseUrl.setValue(string);

                        // Sign-out happens only on the success path, after baseUrl is set; a
                        // failed task goes straight to the catch and skips it.
                        GoogleSignInClient googleSignInHelper = this$02.webChromeClientHelper;
                        if (googleSignInHelper != null) {
                            googleSignInHelper.signOut();
                        } else {
                            KotlinHelpers.throwUninitialized("signInIntent");
                            throw null;
                        }
                    } catch (StatusException e2) {
                        // The logged status code is the one carried by the StatusException built
                        // from the sign-in status.
                        Log.e(this$02.tag, "googleLogin resultCode: RESULT_OK : message - " + e2.getMessage() + " statusCode - " + e2.status.getStatusCode());

                    }
                } else {
                    Log.d(this$02.tag, "googleLogin resultCode : RESULT_CANCEL");
                }
                break;
            case 2:
                ActivityResult result3 = (ActivityResult) obj;
                MainActivity this$03 = this.activity;
                KotlinHelpers.checkParameter(this$03, "this$0");
                if (result3.getResultCode() == -1) {
                    Intent intent = result3.getData();
                    // Without data no URL is set, but the push-count reset script below is still
                    // posted for any OK result.
                    if (intent != null) {

                        MainViewModel viewModel3 = this$03.getViewModel();
                        // getStringExtra returns null when the extra is absent, and that null is
                        // what baseUrl then receives.
                        viewModel3.baseUrl.setValue(intent.getStringExtra("INTENT_NOTIFICATION_URL_KEY"));
                    }

                    MainViewModel viewModel4 = this$03.getViewModel();
                    // eventLiveData carries a JavaScript string, posted after baseUrl so both
                    // values are set before this callback returns.
                    viewModel4.eventLiveData.setValue("javascript:commonUtil.util.sendNewPushCount(0);");
                }
                break;
            default:
                ActivityResult result4 = (ActivityResult) obj;

                MainActivity this$04 = this.activity;
                KotlinHelpers.checkParameter(this$04, "this$0");
                Log.d(this$04.tag, "photoResultLauncher photoUri : " + this$04.photoUri);
                // With no pending photoUri the whole result is ignored, and filePathCallback is
                // left as it was.
                if (this$04.photoUri != null) {
                    if (result4.getResultCode() == -1) {
                        Uri[] uriArr = null;
                        Intent intent2 = result4.getData();
                        // No data intent is treated as the camera case, answered with the single
                        // photoUri. If filePathCallback is null, uriArr stays null and nothing is
                        // delivered below.
                        if (intent2 == null) {
                            if (this$04.filePathCallback != null) {
                                Log.d(this$04.tag, "photoResultLauncher ==> REQUEST CAMERA");
                                Uri photoUri = this$04.photoUri;
                                KotlinHelpers.checkNotNull(photoUri);
                                uriArr = new Uri[]{photoUri};
                            }
                        } else {
                            Log.d(this$04.tag, "photoResultLauncher ==> REQUEST_GALLERY");
                            // A pick without ClipData is parsed by the WebView file-chooser
                            // helper, which can return null; a pick that carries ClipData is read
                            // item by item below.
                            if (intent2.getClipData() == null) {
                                Log.d(this$04.tag, "photoResultLauncher ==> REQUEST_GALLERY ~ 9");
                                uriArr = WebChromeClient.FileChooserParams.parseResult(result4.getResultCode(), intent2);
                            } else if (intent2.getClipData() != null) {
                                Log.d(this$04.tag, "photoResultLauncher ==> REQUEST_GALLERY 10 ~");
                                ArrayList arrayList = new ArrayList();
                                ClipData clipData = intent2.getClipData();
                                KotlinHelpers.checkNotNull(clipData);
                                int itemCount = clipData.getItemCount();
                                // Example: three selected items give itemCount 3, three URIs
                                // collected in order, and a three-element array.
                                for (int i = 0; i < itemCount; i++) {
                                    ClipData clipData2 = intent2.getClipData();
                                    KotlinHelpers.checkNotNull(clipData2);
                                    Uri uri = clipData2.getItemAt(i).getUri();
                                    KotlinHelpers.checkExpression(uri, "getUri(...)");
                                    arrayList.add(uri);
                                    ClipData clipData3 = intent2.getClipData();
                                    KotlinHelpers.checkNotNull(clipData3);
                                    Log.d(this$04.tag, String.valueOf(clipData3.getItemAt(i).getUri()));
                                }
                                uriArr = (Uri[]) arrayList.toArray(new Uri[0]);
                            }
                        }
                        ValueCallback<Uri[]> valueCallback = this$04.filePathCallback;
                        if (valueCallback != null) {
                            // The callback may receive null here, for example when parseResult
                            // found no URI.
                            valueCallback.onReceiveValue(uriArr);
                        }
                    } else {
                        Log.d(this$04.tag, "photoResultLauncher ==> RESULT_CANCEL");
                        ValueCallback<Uri[]> valueCallback2 = this$04.filePathCallback;
                        if (valueCallback2 != null) {
                            valueCallback2.onReceiveValue(null);
                        }
                    }
                    // Clearing the callback after answering means each callback is answered at
                    // most once by this code. A later result with no callback set delivers
                    // nothing.
                    this$04.filePathCallback = null;
                }
                break;
        }
    }
}
