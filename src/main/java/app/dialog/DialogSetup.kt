package app.dialog

import java.io.Serializable

/**
 * What ComDialogFragment shows: title, text, the always-shown button (rightButtonText) and the
 * optional one (leftButtonText, shown only with text), and the push icon. isFatal finishes the
 * activity when the dialog's button is clicked. Stored in the dialog's arguments under
 * INTENT_DIALOG_SETUP_KEY.
 */
data class DialogSetup @JvmOverloads constructor(
    @JvmField val title: String? = null,
    @JvmField val isPush: Boolean = false,
    @JvmField val contents: String? = null,
    @JvmField val leftButtonText: String? = null,
    @JvmField val finishOnSecondaryClick: Boolean? = null,
    @JvmField val rightButtonText: String? = null,
    @JvmField val isFatal: Boolean = false,
    @JvmField val showLeftButton: Boolean = false,
) : Serializable {
    // The names the dialog's readers use for the same values.
    @JvmField val description = contents
    @JvmField val confirmText = leftButtonText
    @JvmField val cancelText = rightButtonText
    @JvmField val finishOnClick = isFatal
    @JvmField val dismissAction = isFatal
}
