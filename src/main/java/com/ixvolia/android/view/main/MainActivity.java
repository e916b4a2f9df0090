/*
 * Hosts the app's web view screen: onCreate binds the view model and the activity to the layout,
 * observes LiveData, registers four activity-result launchers, queues nine ordered startup steps
 * on a TaskScheduler and starts it, routes the launching intent, then darkens the system bars.
 * handleIntent picks a target URL from the url extra or the data URI and either sets it on baseUrl
 * at once or parks it in textLiveData while the web view's getLoadFinish is false. onNewIntent
 * takes the same route, onActivityResult looks up callbacks in the h_2 registry, and each onStop
 * switches the launcher alias by isBfPromotion.
 */
package com.ixvolia.android.view.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import e3.g_2;
import e3.h_2;


import app.binding.ActivityMainBinding;
import app.dialog.ComDialogFragment;
import app.main.handlers.DataSyncTaskKt;
import app.main.handlers.FunctionObserver;
import app.main.handlers.GeneratedComponentActivity;
import app.main.handlers.MainActivityExtrasProducer;
import app.main.handlers.MainActivityViewModelOwner;
import app.main.handlers.MainDialogClickListener;
import app.main.handlers.MainResultCallback;
import app.main.handlers.MainStateObserver;
import app.main.handlers.SchedulerStep;
import app.dialog.DialogSetup;
import app.schedule.ScheduleType;
import app.task.TaskScheduler;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;


import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import vc.j_2;

@SuppressLint("ResourceType")
public final class MainActivity extends GeneratedComponentActivity {
    public final String tag = "MainActivity";
    /**
     * Created in the constructor, but the MainViewModel itself is resolved only on the first
     * getValue, that is the first getViewModel call.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Read by onStop to choose which launcher alias setLauncherIcon enables.
     */
    public boolean isBfPromotion;
    public boolean isFirstRun;
    public boolean isSplashHidden;
    public ActivityResultLauncher<Intent> googleLoginResultLauncher;
    public ActivityResultLauncher<String[]> permissionResultLauncher;
    public ActivityResultLauncher<Intent> notificationResultLauncher;
    public ActivityResultLauncher<Intent> photoResultLauncher;
    public GoogleSignInClient webChromeClientHelper;
    public static final int INITIAL_STATE = 0;
    /**
     * Starts as FALSE, is exposed as getFirstRunLiveData, is observed in onCreate through
     * MainStateObserver mode 2, and showNotificationDialog posts FALSE to it before showing the
     * dialog.
     */
    public final MutableLiveData<Boolean> notificationDialogShown = new MutableLiveData<>(Boolean.FALSE);

    public Uri photoUri;
    public final MutableLiveData<Boolean> notificationPermissionState = new MutableLiveData<>(Boolean.FALSE);
    public Boolean isNotificationAllowed;
    public ValueCallback<Uri[]> filePathCallback;
    // One instance, so a later resume finds it already observing and adds no second one.
    private final FunctionObserver resumeNavigationObserver = new FunctionObserver(new MainStateObserver(this, 0));

    /**
     * onActivityResult 로 전달된 결과를 등록된 콜백에 전달
     */
    public final h_2 activityResultRegistry = new h_2();

    // The names the web page's bridge and the file chooser use for the fields above.
    public final h_2 getCallbackManager() {
        return this.activityResultRegistry;
    }

    public final MutableLiveData<Boolean> getFirstRunLiveData() {
        return this.notificationDialogShown;
    }

    public final Uri getPendingUri() {
        return this.photoUri;
    }

    public final void setPendingUri(Uri uri) {
        this.photoUri = uri;
    }


    public MainActivity() {
        // Arguments follow ViewModelLazy's order: the class, the store producer (owner mode 1),
        // the factory producer (owner mode 0) and the extras producer.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainActivityViewModelOwner(this, 1), new MainActivityViewModelOwner(this, 0), new MainActivityExtrasProducer(this, 0));
    }

    // 알림 동의를 하지 않은 경우 알림 허용 다이얼로그 표시
    public static final void showNotificationDialog(MainActivity activity, boolean enabled, Boolean agreed, boolean show) {
        if (enabled) {
            Boolean notAgreed = Boolean.FALSE;
            if (j_2.b(agreed, notAgreed) && show) {
                // postValue delivers FALSE on the main thread later, so observers see it only
                // after this method has returned.
                activity.notificationDialogShown.postValue(notAgreed);
                String title = activity.getString(com.ixvolia.android.R.string.dialog_notification_title);
                String contents = activity.getString(com.ixvolia.android.R.string.dialog_contents_notification);
                String allowText = activity.getString(com.ixvolia.android.R.string.dialog_button_allow);
                String forbidText = activity.getString(com.ixvolia.android.R.string.dialog_button_forbid);
                DialogSetup setup = new DialogSetup(title, true, contents, forbidText, notAgreed, allowText, false);
                ComDialogFragment dialog = new ComDialogFragment();
                Bundle bundle = new Bundle();
                // The setup is handed to the fragment through its arguments Bundle under this key.
                bundle.putSerializable("INTENT_DIALOG_SETUP_KEY", setup);
                dialog.setArguments(bundle);
                dialog.setCancelable(false);
                // Before show(), a DialogFragment has normally not built its Dialog yet, so
                // getDialog() is usually null and the fragment-level setCancelable(false) above is
                // what keeps back or outside taps from dismissing it.
                Dialog innerDialog = dialog.getDialog();
                if (innerDialog != null) {
                    innerDialog.setCancelable(false);
                }
                // The primary button uses listener mode 0 and the secondary mode 1, both bound to
                // this activity and this dialog.
                dialog.primaryClickListener = new MainDialogClickListener(activity, dialog, 0);
                dialog.secondaryClickListener = new MainDialogClickListener(activity, dialog, 1);
                // getTag() is read before the fragment is added, while it is still null, so the
                // fragment is added without a tag.
                dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
            }
        }
    }

    // 런처 아이콘 alias 를 전환
    public final void setLauncherIcon(String launcherIcon) {
        // For bfPromotion, defaultIcon is disabled, the bfPromotion disable is skipped and
        // bfPromotion is then enabled; any other name disables both aliases and enables the
        // package prefix plus that name.
        PackageManager packageManager = getPackageManager();
        j_2.j(packageManager, "getPackageManager(...)");
        Log.d("지훈", " 패키지 : "+getPackageName());

        // Only the other alias is disabled: the one to activate is never switched off on the way.
        if (!"defaultIcon".equals(launcherIcon)) packageManager.setComponentEnabledSetting(
                new ComponentName(this, "com.ixvolia.android.defaultIcon"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
        // DONT_KILL_APP on each call keeps the running process alive while the alias states
        // change.
        if (!"bfPromotion".equals(launcherIcon)) packageManager.setComponentEnabledSetting(
                new ComponentName(this, "com.ixvolia.android.bfPromotion"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
        // Activate the new icon
        packageManager.setComponentEnabledSetting(
                new ComponentName(this, "com.ixvolia.android.".concat(launcherIcon)),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    /**
     * ViewModelLazy caches the instance, so every call after the first returns the same
     * MainViewModel.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Later sources override earlier ones: the url extra is taken first, an app-scheme redirect
     * path replaces it, and a data URI starting with http replaces both.
     */
    public final void handleIntent() {
        String scheme = getIntent().getScheme();
        Uri data = getIntent().getData();
        Bundle extras = getIntent().getExtras();

        String message = "handlingIntent() called. " + scheme + ", " + data + ", " + extras;
        Log.d(this.tag, message);

        BaseBundle bundle = null;
        String url = null;
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            Log.d(this.tag, "onNewIntent bundle is not null");
            // Integer.MIN_VALUE is the default for a missing key, so only an intent carrying
            // notificationId starts the sync.
            int notificationId = bundle.getInt("notificationId", Integer.MIN_VALUE);
            if (notificationId != Integer.MIN_VALUE) {
                MainViewModel viewModel = getViewModel();
                // DataSyncTask, with this notification id, is handed to j_2.E along with the view
                // model's scope from ViewModelCoroutineScope.of.
                j_2.E(app.scope.ViewModelCoroutineScope.of(viewModel), null, 0, (scope, continuation) -> DataSyncTaskKt.DataSyncTask(viewModel, notificationId, (kotlin.coroutines.Continuation) continuation), 3);
            }
            String extraUrl = bundle.getString("url");
            if (extraUrl != null && extraUrl.length() > 0) {
                Log.d(this.tag, "onNewIntent (intent.extras) full url : ".concat(extraUrl));
                url = extraUrl;
            }
        }

        Uri intentData = getIntent().getData();
        if (intentData != null) {
            String uri = intentData.toString();
            j_2.j(uri, "toString(...)");

            // The match is case-sensitive; for example a redirect of /cart becomes the fixed shop
            // prefix followed by /cart, while a redirect without a leading slash is dropped.
            if (StringsKt.startsWith(uri, "wcusapp", false)) {
                String queryParameter = intentData.getQueryParameter("redirect");
                // Only a path ("/...") is joined, so the redirect cannot change the host.
                if (!TextUtils.isEmpty(queryParameter) && StringsKt.startsWith(queryParameter, "/", false)) {
                    url = "https://m.shop.example" + queryParameter;
                    Log.d(this.tag, "onNewIntent (intent.data) redirect url : " + queryParameter);
                }
            }
            String httpUri = intentData.toString();
            j_2.j(httpUri, "toString(...)");

            // Any data URI starting with http, https included, is used whole and overrides the url
            // extra.
            if (StringsKt.startsWith(httpUri, "https", false) || StringsKt.startsWith(intentData.toString(), "http", false)) {

                Log.d("ALEX TEST", "뭘까");
                url = intentData.toString();
            }
        }
        String currentUrlMessage = "onNewIntent 현재 url : " + getViewModel().baseUrl.getValue();
        Log.d(this.tag, currentUrlMessage);
        // A null or blank result leaves both baseUrl and textLiveData untouched.
        if (url != null && !StringsKt.isBlank(url)) {
            // Routing order: back history, or a current baseUrl containing the category page, sets
            // baseUrl at once; otherwise an unfinished load parks the URL in textLiveData and a
            // finished one sets baseUrl.
            if (((ActivityMainBinding) getBinding()).webView.canGoBack()) {
                Log.d(this.tag, "onNewIntent Running url : 이전 화면이 있는 경우 - 바로 실행");
                getViewModel().baseUrl.setValue(url);
                return;
            }

            String currentUrl = (String) getViewModel().baseUrl.getValue();
            String runMessage;
            if (currentUrl != null && StringsKt.contains(currentUrl, "https://m.shop.example/category", false)) {
                runMessage = "onNewIntent Running url : 현재 페이지가 홈 url - 바로 실행";
                Log.d(this.tag, runMessage);
                getViewModel().baseUrl.setValue(url);
                return;
            } else if (!((ActivityMainBinding) getBinding()).webView.getLoadFinish()) {
                Log.d(this.tag, "onNewIntent Running url : app 이 실행 된 후 들어온 url - 홈 url 완료(finish) 후 실행 " + url);
                // textLiveData is set instead of baseUrl, so the load in progress is not replaced
                // while getLoadFinish is false.
                getViewModel().textLiveData.setValue(url);
                return;
            } else {
                runMessage = "onNewIntent Running url : 앱 실행 시 최초 한번 웹뷰 로드가 된 이후 - 바로 샐행";
                Log.d(this.tag, runMessage);
                getViewModel().baseUrl.setValue(url);
            }


        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 등록된 콜백을 호출
        g_2 callback = (g_2) this.activityResultRegistry.a.get(requestCode);

        if (callback == null) {
            g_2 callback2 = null;

            // 정적 콜백 목록은 클래스 레벨 필드 b 로 synchronized
            synchronized (h_2.b) {
                callback2 = (g_2) h_2.c.get(requestCode);
            }

            // A requestCode found in neither map calls no callback but still reaches super.
            if (callback2 != null) {
                callback2.a(resultCode, data);
            }
        } else {
            callback.a(resultCode, data);
        }

        // super.onActivityResult is called after the callback on every path.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((ActivityMainBinding) getBinding()).setVariable(6, getViewModel());
        ((ActivityMainBinding) getBinding()).setVariable(5, this);

        // Each observer wraps MainStateObserver with its own mode, 1 to 6; mode 0 is the onResume
        // observer, so navigationLiveData ends up with two observers.
        getViewModel().enabledLiveData.observe(this, new FunctionObserver(new MainStateObserver(this, 1)));
        this.notificationDialogShown.observe(this, new FunctionObserver(new MainStateObserver(this, 2)));
        getViewModel().loadingLiveData.observe(this, new FunctionObserver(new MainStateObserver(this, 3)));
        getViewModel().navigationLiveData.observe(this, new FunctionObserver(new MainStateObserver(this, 4)));
        getViewModel().errorLiveData.observe(this, new FunctionObserver(new MainStateObserver(this, 5)));
        getViewModel().dialogLiveData.observe(this, new FunctionObserver(new MainStateObserver(this, 6)));

        // Launchers are registered in onCreate because registerForActivityResult must be called
        // before the activity reaches STARTED; each MainResultCallback gets its own mode, 0 to 3.
        this.permissionResultLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new MainResultCallback(this, 0)
        );

        this.googleLoginResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MainResultCallback(this, 1)
        );

        this.notificationResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MainResultCallback(this, 2)
        );

        this.photoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MainResultCallback(this, 3)
        );

        // 실행 단계를 순서대로 등록한 뒤 스케줄 시작
        MainViewModel model = getViewModel();
        // The scheduler is stored on model.schedule before the steps are added, and each
        // SchedulerStep gets the next index from 0 to 8 alongside its ScheduleType.
        TaskScheduler scheduler = model.schedule = new TaskScheduler(9);
        scheduler.add(new SchedulerStep(model, ScheduleType.CHECK_BFPROMOTION, 0));
        model.schedule.add(new SchedulerStep(model, ScheduleType.CHECK_ROOTING, 1));
        model.schedule.add(new SchedulerStep(model, ScheduleType.NETWORK_AVAILABLE_CHECK, 2));
        model.schedule.add(new SchedulerStep(model, ScheduleType.UPDATE_CHECK, 3));
        model.schedule.add(new SchedulerStep(model, ScheduleType.FIRST_RUN, 4));
        model.schedule.add(new SchedulerStep(model, ScheduleType.POPUP_DEVICE_PUSH, 5));
        model.schedule.add(new SchedulerStep(model, ScheduleType.ONE_SIGNAL_SETTING, 6));
        model.schedule.add(new SchedulerStep(model, ScheduleType.SEND_DEVICE_INFO, 7));
        model.schedule.add(new SchedulerStep(model, ScheduleType.HIDE_SPLASH, 8));
        model.startSchedule();
        // handleIntent runs only after startSchedule returns, so the launch intent is routed after
        // the schedule has begun.
        handleIntent();
        Window window = getWindow();
        j_2.j(window, "getWindow(...)");
        // Both bars get the same black color, and the light-appearance flags are cleared so the
        // bars draw light icons over it.
        int color = ContextCompat.getColor(this, com.ixvolia.android.R.color.black);
        window.setStatusBarColor(color);
        int sdkInt = Build.VERSION.SDK_INT;
        View decorView = window.getDecorView();
        // Above API 30 the WindowInsetsController is used; on API 30 and below the deprecated
        // system UI flag is cleared by masking it out of the current value.
        if (sdkInt > Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = decorView.getWindowInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.setNavigationBarColor(color);
        if (sdkInt > Build.VERSION_CODES.R) {
            WindowInsetsController insetsController2 = window.getDecorView().getWindowInsetsController();
            if (insetsController2 != null) {
                insetsController2.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                return;
            }
            return;
        }
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().navigationLiveData.observe(this, this.resumeNavigationObserver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleIntent, which reads everything from getIntent().
        setIntent(intent);
        Log.d(this.tag, "onNewIntent() called.");
        handleIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop re-applies the launcher alias; for example, isBfPromotion true enables
        // bfPromotion and disables defaultIcon.
        setLauncherIcon(this.isBfPromotion ? "bfPromotion" : "defaultIcon");
    }
}
