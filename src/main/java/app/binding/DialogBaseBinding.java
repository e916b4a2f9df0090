package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.ComDialogFragment;
import app.dialog.ComDialogViewModel;

/**
 * The binding of fragment_dialog_com: the push icon, title, text, the optional confirm button, the
 * always-shown cancel button and the divider between them, with the fragment (variable 2) and its
 * view model (variable 3) bound to it.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
    public final ImageView pushIcon;
    public final TextView descriptionView;
    public final TextView titleView;
    public final TextView confirmButton;
    public final TextView cancelButton;
    public final View heightDivider;
    protected ComDialogFragment mComDialogFragment;
    protected ComDialogViewModel mViewModel;

    protected DialogBaseBinding(View root, ImageView pushIcon, TextView descriptionView, TextView titleView,
            TextView confirmButton, TextView cancelButton, View heightDivider) {
        super(null, root, 1);
        this.pushIcon = pushIcon;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.heightDivider = heightDivider;
    }
}
