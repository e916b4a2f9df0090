package app.dialog;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

import model.DialogSetup;

import u4.j_2;

/**
 * Reads the dialog setup from saved state once, at construction, and publishes it only if present.
 */
public final class ComDialogViewModel extends ViewModel {
    public final MutableLiveData dialogSetupData = new MutableLiveData();
    public static final String TAG = j_2.class.getSimpleName();

    public ComDialogViewModel(SavedStateHandle savedStateHandle) {
        vc.j_2.k(savedStateHandle, "savedStateHandle");
        LinkedHashMap regular = savedStateHandle.a;
        Object value;
        try {
            value = regular.get("INTENT_DIALOG_SETUP_KEY");
        } catch (ClassCastException e) {
            // Drop the stale entry when it has an unexpected type
            regular.remove("INTENT_DIALOG_SETUP_KEY");
            android.support.v4.media.b_2.u(savedStateHandle.c.remove("INTENT_DIALOG_SETUP_KEY"));
            // Removal covers regular, c and d alike, so no copy of the entry under this key
            // remains; value then falls back to null.
            savedStateHandle.d.remove("INTENT_DIALOG_SETUP_KEY");
            value = null;
        }
        DialogSetup dialogSetup = (DialogSetup) value;
        // A missing setup leaves dialogSetupData without a value, so observers receive nothing.
        if (dialogSetup != null) {
            Log.d(TAG, "comDialog: " + dialogSetup);
            this.dialogSetupData.k(dialogSetup);
        }
    }
}
