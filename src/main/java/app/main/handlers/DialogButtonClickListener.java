/*
 * Reacts to a dialog button click by optionally finishing the activity and then dismissing the
 * dialog, as the dialog setup's flags decide. The index chosen at construction selects which flag
 * is read: 1 reads finishOnSecondaryClick, while 0 and every other value read finishOnClick. The
 * setup, activity and dialog are fixed at construction and shared by all clicks on this listener.
 */
package app.main.handlers;

import android.view.View;

import app.dialog.ComDialogFragment;
import app.kt.util.KotlinHelpers;
import app.dialog.DialogSetup;

import com.ixvolia.android.view.main.MainActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int index;
    public final DialogSetup setup;
    public final MainActivity activity;
    public final ComDialogFragment dialog;

    public DialogButtonClickListener(DialogSetup dialogSetup, MainActivity mainActivity, ComDialogFragment comDialogFragment, int i) {
        this.index = i;
        this.setup = dialogSetup;
        this.activity = mainActivity;
        this.dialog = comDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        DialogSetup dialogSetup = this.setup;
        MainActivity this$0 = this.activity;
        ComDialogFragment this_apply = this.dialog;
        switch (i) {
            case 0:
                KotlinHelpers.checkParameter(this$0, "this$0");
                KotlinHelpers.checkParameter(this_apply, "$this_apply");
                // A null setup makes the click do nothing; dismiss is not called either.
                if (dialogSetup != null) {
                    if (dialogSetup.finishOnClick) {
                        // The activity finish is requested before the dialog is dismissed.
                        this$0.finish();
                    }
                    this_apply.dismiss();
                }
                break;
            case 1:
                KotlinHelpers.checkParameter(this$0, "this$0");
                KotlinHelpers.checkParameter(this_apply, "$this_apply");
                if (dialogSetup != null) {
                    // finishOnSecondaryClick is a Boolean object compared to TRUE, so a null value
                    // counts as false and the activity stays open while the dialog is still
                    // dismissed.
                    if (KotlinHelpers.areEqual(dialogSetup.finishOnSecondaryClick, Boolean.TRUE)) {
                        this$0.finish();
                    }
                    this_apply.dismiss();
                }
                break;
            // Any index other than 0 or 1, such as the 2 that MainStateObserver passes for one
            // dialog type, lands here and behaves exactly like index 0.
            default:
                KotlinHelpers.checkParameter(this$0, "this$0");
                KotlinHelpers.checkParameter(this_apply, "$this_apply");
                if (dialogSetup != null) {
                    if (dialogSetup.finishOnClick) {
                        this$0.finish();
                    }
                    this_apply.dismiss();
                }
                break;
        }
    }
}
