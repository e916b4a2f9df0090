package app.dialog;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;


/**
 * Reads the dialog setup from saved state once, at construction, and publishes it only if present.
 */
public final class ComDialogViewModel extends ViewModel {
    public final MutableLiveData<DialogSetup> dialogSetupData = new MutableLiveData<>();
    public static final String TAG = ComDialogViewModel.class.getSimpleName();

    public ComDialogViewModel(SavedStateHandle savedStateHandle) {
        vc.j_2.k(savedStateHandle, "savedStateHandle");
        Object value;
        try {
            value = savedStateHandle.get("INTENT_DIALOG_SETUP_KEY");
        } catch (ClassCastException e) {
            // Drop the stale entry when it has an unexpected type
            // Removal covers the handle's values and live data alike, so no copy of the entry
            // under this key remains; value then falls back to null.
            savedStateHandle.remove("INTENT_DIALOG_SETUP_KEY");
            value = null;
        }
        DialogSetup dialogSetup = (DialogSetup) value;
        // A missing setup leaves dialogSetupData without a value, so observers receive nothing.
        if (dialogSetup != null) {
            Log.d(TAG, "comDialog: " + dialogSetup);
            this.dialogSetupData.setValue(dialogSetup);
        }
    }
}
