package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings driven by a single nullable Boolean visibility flag.
 */
public abstract class BooleanBindingBase extends ViewDataBinding {
    public Boolean visible;

    public BooleanBindingBase(View root) {
        super(null, root, 0);
    }

    /**
     * Values come in through the fields, none by variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
