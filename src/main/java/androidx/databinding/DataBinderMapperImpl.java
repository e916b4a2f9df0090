package androidx.databinding;

import android.view.View;

import app.binding.ImageBinding;
import app.binding.IntroPageBinding;

import com.ixvolia.android.R;

import java.lang.reflect.InvocationTargetException;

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
            return create("app.binding.GuideSplashBinding", view);
        }
        if (layoutId == R.layout.fragment_dialog_com) {
            return create("app.binding.DialogNoticeBinding", view);
        }
        return null;
    }

    private static ViewDataBinding create(String bindingClass, View view) {
        try {
            return (ViewDataBinding) Class.forName(bindingClass).getConstructor(View.class).newInstance(view);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
