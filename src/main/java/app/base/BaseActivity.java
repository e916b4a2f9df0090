package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityMainBinding;

import com.ixvolia.android.R;

/**
 * The main screen's base: it shows activity_main through its binding and is the web view's
 * interface to the app.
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
}
