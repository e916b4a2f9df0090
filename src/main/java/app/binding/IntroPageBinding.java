/*
 * Binds the intro page's next button: its visibility follows the inherited buttonVisible flag, and
 * its click listener comes from the clickListener object. As in the other bindings, invalidateAll
 * sets a full-rebind bit and requests a rebind. executeBindings consumes the bits under the lock,
 * then fades the button in or hides it, and attaches the listener on full rebinds only.
 * onNextClicked does nothing without a view model. With one, it logs, launches PushAgreementSync
 * in the view model's coroutine scope and, without waiting, sets navigationLiveData to false.
 */
package app.binding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.x_2;
import com.ixvolia.android.R;
import com.ixvolia.android.view.main.MainViewModel;

import app.main.handlers.PushAgreementSync;
import callbacks.ClickHandler;
import app.scope.ViewModelCoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IntroPageBinding extends HeaderBinding implements ClickHandler {
    /**
     * Gives untagged views a slot in the array from mapBindings: vGuide goes to slot 2, tvTitle to
     * 3 and tvDescription to 4.
     */
    public static final SparseIntArray sIdIndexes;
    /**
     * Bit 2 means the visibility is stale and bit 4 means a full rebind. Access is guarded by this
     * binding's lock.
     */
    public long dirtyFlags;
    public final x_2 clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.vGuide, 2);
        sIdIndexes.put(R.id.tvTitle, 3);
        sIdIndexes.put(R.id.tvDescription, 4);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean buttonVisible = this.buttonVisible;
        // Mask 6 covers bit 2 and bit 4. invalidateAll() sets bit 4 to force a full rebind.
        long dirtyFlags2 = dirtyFlags & 6L;
        boolean seq = false;
        int visibility = 0;
        if (dirtyFlags2 != 0L) {
            // A null buttonVisible unboxes to false, so the button is hidden.
            seq = ViewDataBinding.safeUnbox(buttonVisible);
            if (dirtyFlags2 != 0L) {
                if (seq) {
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }
            if (!seq)
            {
                // A false flag removes the button from the layout.
                visibility = View.GONE;
            }
        }
        // Example: with pending 4, 4 & 6 = 4, so this block runs; with only bit 2 pending, 2 & 6 =
        // 2, so it runs too.
        if ((dirtyFlags & 6L) != 0L) {
            View view = this.nextButton;
            Intrinsics.checkNotNullParameter(view, "view");
            // Fade the button in when it is shown.
            if (seq) {
                // The fade starts on every pass that runs this block with a true flag, including
                // the first bind, not only when a hidden button appears.
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in));
            }
            this.nextButton.setVisibility(visibility);
        }
        // With pending 4, 4 & 4 is nonzero and the listener is attached. With only bit 2 pending,
        // 2 & 4 = 0, so a visibility change alone does not attach it again.
        if ((dirtyFlags & 4L) != 0L) {
            this.nextButton.setOnClickListener(this.clickListener);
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
            // Bit 4 falls within both mask 6 and mask 4, so a full rebind updates the visibility
            // and attaches the listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public IntroPageBinding(View root) {
        // Five slots: 0 is the root, 1 the tagged button, and 2 to 4 are filled through
        // sIdIndexes.
        this(root, mapBindings(root, 5, null, sIdIndexes));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private IntroPageBinding(View root, Object[] objArr) {
        // The superclass keeps the button as nextButton, along with the VideoView from slot 2.
        super(root, (AppCompatButton) objArr[1], (VideoView) objArr[2]);
        // All bits start set. invalidateAll() below narrows them to the full-rebind bit.
        this.dirtyFlags = -1L;
        TextView textView = (TextView) objArr[4];
        TextView textView2 = (TextView) objArr[3];
        this.nextButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll, so the listener is already set when the rebind it
        // requests reads this field.
        this.clickListener = new x_2(1, this);
        invalidateAll();
    }

    @Override
    public void onNextClicked() {
        MainViewModel viewModel = this.viewModel;
        // Without a view model the click is ignored.
        if (viewModel != null) {
            Log.d(viewModel.logTag, "nextBtnOnClicked() called.");
            // launch returns at once, so navigationLiveData is set before PushAgreementSync
            // finishes. setValue must run on the main thread.
            BuildersKt.launch(ViewModelCoroutineScope.of(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushAgreementSync(viewModel, null));
            viewModel.navigationLiveData.setValue(Boolean.FALSE);
        }
    }
}
