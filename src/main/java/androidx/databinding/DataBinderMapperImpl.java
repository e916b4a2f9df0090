package androidx.databinding;

import android.view.View;

import app.binding.DialogNoticeBinding;
import app.binding.GuideSplashBinding;
import app.binding.ImageBinding;
import app.binding.IntroPageBinding;

import com.ixvolia.android.R;

/**
 * The app's layouts and the bindings that bind them (the mapper the data-binding compiler writes
 * for an app). DataBindingUtil and the include table reach the bindings through it.
 */
final class DataBinderMapperImpl {
    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.layout_guide) {
            return new IntroPageBinding(view);
        }
        if (layoutId == R.layout.layout_splash) {
            return new ImageBinding(view);
        }
        if (layoutId == R.layout.activity_main) {
            return new GuideSplashBinding(view);
        }
        if (layoutId == R.layout.fragment_dialog_com) {
            return new DialogNoticeBinding(view);
        }
        return null;
    }
}
