package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvolia.android.custom.webview.ComWebView;
import com.ixvolia.android.view.main.MainActivity;
import com.ixvolia.android.view.main.MainViewModel;

/**
 * The binding of activity_main: the guide (layout_guide) and the web view, with the view model
 * (variable 6) and the activity (variable 5) bound to it; nine LiveData fields are observed.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final HeaderBinding includedHeader;
    /** The guide under the name the main screen reads it by. */
    public final HeaderBinding layoutGuide;
    public final ComWebView webView;
    protected MainViewModel mViewModel;
    protected MainActivity mActivity;

    protected ActivityMainBinding(View root, HeaderBinding includedHeader, ComWebView webView) {
        super(null, root, 9);
        this.includedHeader = includedHeader;
        this.layoutGuide = includedHeader;
        this.webView = webView;
    }
}
