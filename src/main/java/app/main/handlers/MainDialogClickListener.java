/*
 * Handles the buttons of a dialog shown from the main activity. Each click sends a transaction
 * through the view model, launches PushFlagResetter in the scope obtained from the view model, and
 * dismisses the dialog. Index 0 sends the first pair of transaction arguments, and every other
 * index takes the default branch.
 */
package app.main.handlers;

import android.view.View;

import app.dialog.ComDialogFragment;
import app.kt.util.KotlinHelpers;
import app.scope.ViewModelCoroutineScope;

import com.ixvolia.android.view.main.MainActivity;
import com.ixvolia.android.view.main.MainViewModel;

public final class MainDialogClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;
    public final ComDialogFragment dialog;

    public MainDialogClickListener(MainActivity mainActivity, ComDialogFragment comDialogFragment, int i) {
        this.index = i;
        this.activity = mainActivity;
        this.dialog = comDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        final MainActivity this$0 = this.activity;
        final ComDialogFragment this_apply = this.dialog;
        switch (i) {
            case 0:
                // Each click acts only on the captured activity and dialog; the view passed to
                // onClick is never read.
                KotlinHelpers.checkParameter(this$0, "this$0");
                KotlinHelpers.checkParameter(this_apply, "$this_apply");
                MainViewModel viewModel = this$0.getViewModel();
                // The two branches differ only in the transaction arguments: ("", "Y") here and
                // ("PUSH_PRM", "N") below. Both then launch PushFlagResetter and dismiss the
                // dialog.
                viewModel.sendTransaction("", "Y", null);

                MainViewModel viewModel2 = this$0.getViewModel();
                // The launch call only starts PushFlagResetter in the scope obtained from the view
                // model, and the dismiss below runs without waiting for it to finish.
                KotlinHelpers.launch(ViewModelCoroutineScope.of(viewModel2), null, 0, new PushFlagResetter(viewModel2, null), 3);

                // The dialog is dismissed only after both view model calls have been issued.
                this_apply.dismiss();
                break;
            default:
                KotlinHelpers.checkParameter(this$0, "this$0");
                KotlinHelpers.checkParameter(this_apply, "$this_apply");
                MainViewModel viewModel3 = this$0.getViewModel();
                viewModel3.sendTransaction("PUSH_PRM", "N", null);

                MainViewModel viewModel4 = this$0.getViewModel();
                KotlinHelpers.launch(ViewModelCoroutineScope.of(viewModel4), null, 0, new PushFlagResetter(viewModel4, null), 3);

                this_apply.dismiss();
                break;
        }
    }
}
