package app.binding;

import android.view.View;

import androidx.databinding.h_2;

/**
 * Base for bindings driven by a single nullable Boolean visibility flag.
 */
public abstract class BooleanBindingBase extends h_2 {
    public Boolean visible;

    public BooleanBindingBase(View root) {
        super(root, 0);
    }
}
