/*
 * Shows or hides one image view according to the inherited visible flag, using data binding dirty
 * bits. The constructor takes the root and the image view from the mapped views, tags the root
 * with this binding and calls invalidateAll. That sets the full-rebind bit and requests a rebind.
 * executeBindings then takes and clears the pending bits under the lock and applies the
 * visibility. A new value in visible is applied only on a pass where bit 1 or bit 2 is pending.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvolia.android.R;

public final class ImageBinding extends BooleanBindingBase {
    public final ImageView imageView;
    /**
     * Pending-change bits, read and written only while holding this binding's lock.
     */
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step, so a change that arrives during the
        // pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        // Mask 3 covers bit 1 and bit 2. invalidateAll() sets bit 2 to force a full rebind.
        long dirtyFlags2 = dirtyFlags & 3;
        int visibility = 0;
        if (dirtyFlags2 != 0) {
            // safeUnbox turns null into false, so a null flag hides the image just like false.
            final boolean seq = ViewDataBinding.safeUnbox(visible);
            if (dirtyFlags2 != 0) {
                if (seq)
                {
                    // These bits are set only in the local copy, and the check below masks with 3,
                    // so they never decide whether setVisibility runs.
                    dirtyFlags |= 8;
                }
                else
                {
                    dirtyFlags |= 4;
                }
            }
            if (!seq)
            {
                // A false flag removes the image from the layout.
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // visibility stays 0 (View.VISIBLE) unless the flag was false, so a true flag brings
            // back an image hidden earlier.
            this.imageView.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so this replaces the all-ones value set in the
            // constructor with the single full-rebind bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public ImageBinding(View root) {
        // Two slots and no id table: slot 0 holds the root ConstraintLayout and slot 1 the
        // ImageView.
        this(root, mapBindings(root, 2, null, null));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ImageBinding(View root, Object[] objArr) {
        super(root);
        // All bits start set; the invalidateAll call at the end narrows them to bit 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.imageView = imageView;
        imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
