/*
 * One function class serves several LiveData observers of the main activity, chosen by the index
 * fixed at construction. Indexes 0 to 5 receive a Boolean and update an activity flag, and some of
 * them also re-evaluate the notification dialog through MainActivity.showNotificationDialog. Any
 * other index receives a DialogState and shows the matching dialog, or for one type requests
 * notification permission or runs the next schedule. The flags written here are shared activity
 * state that later calls read; for example, isNotificationAllowed and isSplashHidden are passed
 * together to showNotificationDialog.
 */
package app.main.handlers;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;

import app.binding.ActivityMainBinding;
import app.dialog.ComDialogFragment;
import app.kt.util.KotlinHelpers;
import app.dialog.DialogSetup;
import app.state.DialogState;
import app.status.DialogType;

import com.google.android.gms.internal.measurement.g4_2;
import com.ixvolia.android.view.main.MainActivity;
import com.ixvolia.android.view.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainStateObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final int index;
    public final MainActivity activity;

    public MainStateObserver(MainActivity mainActivity, int i) {
        super(1);
        this.index = i;
        this.activity = mainActivity;
    }

    /**
     * Reached only from invoke with indexes 0 to 5, so its default branch handles index 5. Each
     * branch passes the value through checkNotNull before it is used as a primitive.
     */
    public final void onFlagChanged(Boolean value) {
        MainActivity mainActivity = this.activity;
        switch (this.index) {
            case 0:
                // Indexes 0 and 4 both store the flag and pass the window and value to g4_2.p;
                // only index 4 then re-evaluates the notification dialog.
                mainActivity.isNotificationAllowed = value;
                Window window = mainActivity.getWindow();
                KotlinHelpers.checkExpression(window, "getWindow(...)");
                KotlinHelpers.checkNotNull(value);
                g4_2.p(window, value);
                return;
            case 1:
                KotlinHelpers.checkNotNull(value);
                mainActivity.isBfPromotion = value;
                return;
            case 2:
                KotlinHelpers.checkNotNull(value);
                mainActivity.isSplashHidden = value;
                // The second and fourth arguments carry the same value, since isSplashHidden was
                // just set from it.
                MainActivity.showNotificationDialog(mainActivity, value, mainActivity.isNotificationAllowed, mainActivity.isSplashHidden);
                return;
            case 3:
                KotlinHelpers.checkNotNull(value);
                // areEqual with TRUE treats a null isNotificationAllowed as false, so the guide
                // video is set up only when both flags are true. The dialog call below runs either
                // way.
                if (value && KotlinHelpers.areEqual(mainActivity.isNotificationAllowed, Boolean.TRUE)) {
                    Uri uri = Uri.parse("android.resource://" + mainActivity.getPackageName() + "/raw/guide");
                    VideoView vGuide = ((ActivityMainBinding) mainActivity.getBinding()).layoutGuide.vGuide;
                    KotlinHelpers.checkExpression(vGuide, "vGuide");
                    vGuide.setVideoURI(uri);
                    // The listener runs once the video is prepared, and from there it scales the
                    // view and launches the sound player.
                    vGuide.setOnPreparedListener(new GuideVideoPreparedListener(vGuide, mainActivity));
                }
                MainActivity.showNotificationDialog(mainActivity, value, mainActivity.isNotificationAllowed, mainActivity.isSplashHidden);
                return;
            case 4:
                mainActivity.isNotificationAllowed = value;
                Window window2 = mainActivity.getWindow();
                KotlinHelpers.checkExpression(window2, "getWindow(...)");
                KotlinHelpers.checkNotNull(value);
                g4_2.p(window2, value);
                MainActivity.showNotificationDialog(mainActivity, value, mainActivity.isNotificationAllowed, mainActivity.isSplashHidden);
                return;
            default:
                KotlinHelpers.checkNotNull(value);
                mainActivity.isFirstRun = value;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                onFlagChanged((Boolean) obj);
                return unit;
            case 1:
                onFlagChanged((Boolean) obj);
                return unit;
            case 2:
                onFlagChanged((Boolean) obj);
                return unit;
            case 3:
                onFlagChanged((Boolean) obj);
                return unit;
            case 4:
                onFlagChanged((Boolean) obj);
                return unit;
            case 5:
                onFlagChanged((Boolean) obj);
                return unit;
            default:
                DialogState dialogState = (DialogState) obj;

                DialogType dialogType = dialogState.status;
                MainActivity mainActivity3 = this.activity;
                Log.d(mainActivity3.tag, "setObservers() called. status : " + dialogType);
                // Branches use the enum's ordinal, so reordering DialogType constants changes
                // which dialog appears. Ordinals 1, 3, 4 and 5 are handled, and every other
                // ordinal returns without doing anything.
                int ordinal = dialogType.ordinal();
                DialogSetup setup = dialogState.setup;
                ComDialogFragment dialog;
                DialogButtonClickListener listener;
                if (ordinal != 1) {
                    if (ordinal == 3) {
                        ComDialogFragment confirmDialog = new ComDialogFragment();
                        Bundle bundle = new Bundle();
                        // The setup reaches the fragment as a Serializable argument under this
                        // key, attached before show.
                        bundle.putSerializable("INTENT_DIALOG_SETUP_KEY", setup);
                        confirmDialog.setArguments(bundle);
                        // Before show, getDialog normally returns null, so the fragment-level
                        // setCancelable is what takes effect; the null check only covers a Dialog
                        // that already exists.
                        confirmDialog.setCancelable(false);
                        Dialog shownDialog = confirmDialog.getDialog();
                        if (shownDialog != null) {
                            shownDialog.setCancelable(false);
                        }
                        // The confirm dialog's primary button runs dialogState.action through
                        // PopupActionClickListener. Its secondary button uses index 1, which reads
                        // finishOnSecondaryClick.
                        confirmDialog.primaryClickListener = new PopupActionClickListener(dialogState.action, confirmDialog, setup, mainActivity3);
                        confirmDialog.secondaryClickListener = new DialogButtonClickListener(setup, mainActivity3, confirmDialog, 1);
                        confirmDialog.show(mainActivity3.getSupportFragmentManager(), confirmDialog.getTag());
                        return unit;
                    }
                    if (ordinal == 4) {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that,
                        // or when already granted, runNextSchedule runs
                        // directly; otherwise it runs from the permission result callback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Log.d(mainActivity3.tag, "setNotification() called. SDK >= Tiramisu");
                            if (mainActivity3.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                                ActivityResultLauncher activityResultLauncher = mainActivity3.permissionResultLauncher;
                                // If the launcher was never assigned, throwUninitialized is called
                                // with its name and nothing is launched.
                                if (activityResultLauncher == null) {
                                    KotlinHelpers.throwUninitialized("permissionResultLauncher");
                                    throw null;
                                }
                                activityResultLauncher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
                                return unit;
                            }
                        }
                        MainViewModel viewModel = mainActivity3.getViewModel();
                        viewModel.runNextSchedule();
                        return unit;
                    }
                    if (ordinal != 5) {
                        return unit;
                    }
                    dialog = new ComDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_DIALOG_SETUP_KEY", setup);
                    dialog.setArguments(bundle);
                    dialog.setCancelable(false);
                    Dialog shownDialog = dialog.getDialog();
                    if (shownDialog != null) {
                        shownDialog.setCancelable(false);
                    }
                    // Index 2 falls into DialogButtonClickListener's default branch, which behaves
                    // like index 0 and reads finishOnClick.
                    listener = new DialogButtonClickListener(setup, mainActivity3, dialog, 2);
                } else {
                    dialog = new ComDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_DIALOG_SETUP_KEY", setup);
                    dialog.setArguments(bundle);
                    dialog.setCancelable(false);
                    Dialog shownDialog = dialog.getDialog();
                    if (shownDialog != null) {
                        shownDialog.setCancelable(false);
                    }
                    listener = new DialogButtonClickListener(setup, mainActivity3, dialog, 0);
                }
                // Ordinals 1 and 5 get only a primary listener, assigned before show; the dialog
                // for ordinal 1 uses index 0.
                dialog.primaryClickListener = listener;
                dialog.show(mainActivity3.getSupportFragmentManager(), dialog.getTag());
                return unit;
        }
    }
}
