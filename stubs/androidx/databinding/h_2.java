// Part of the data-binding runtime stand-in: ViewDataBinding under the short names the app's Java
// bindings use (r executeBindings, u hasPendingBindings, v invalidateAll, y onFieldChange with its
// ids first, A requestRebind, B safeUnbox, x mapBindings).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import includes.IncludeTable;

public abstract class h_2 extends ViewDataBinding {
    protected h_2(View root, int localFieldCount) {
        super(null, root, localFieldCount);
    }

    public static boolean B(Boolean value) {
        return safeUnbox(value);
    }

    public static Object[] x(View root, int numBindings, IncludeTable includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    public abstract void r();

    public abstract boolean u();

    public abstract void v();

    public abstract boolean y(int localFieldId, int fieldId, Object object);

    public final void A() {
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        r();
    }

    @Override
    public final boolean hasPendingBindings() {
        return u();
    }

    @Override
    public final void invalidateAll() {
        v();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return y(localFieldId, fieldId, object);
    }

    /**
     * These bindings take their values through their fields, none by variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
