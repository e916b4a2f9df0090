package app.base;

import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityMainBinding;

import com.ixvolia.android.R;

/**
 * The main screen's base: it shows activity_main through its binding and is the web view's
 * interface to the app. n, e, s and y are the activity calls under the names its subclasses use.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ViewDataBinding binding;

    public final ViewDataBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false);
        setContentView(this.binding.getRoot());
        this.binding.setLifecycleOwner(this);
        ((ActivityMainBinding) this.binding).webView.setComWebViewInterface(this);
    }

    public final void n(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public ViewModelProvider.Factory e() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e();
    }

    public final <I, O> ActivityResultLauncher<I> s(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    public final FragmentManager y() {
        return getSupportFragmentManager();
    }
}
