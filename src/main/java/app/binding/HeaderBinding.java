package app.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ixvolia.android.view.main.MainViewModel;

/**
 * Base of the guide layout's binding: its views and the values bound into them.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    public final AppCompatButton nextButton;
    public final VideoView vGuide;
    public MainViewModel viewModel;
    public Boolean buttonVisible;

    public HeaderBinding(View root, AppCompatButton nextButton, VideoView vGuide) {
        super(null, root, 0);
        this.nextButton = nextButton;
        this.vGuide = vGuide;
    }

    /**
     * Values come in through the fields, none by variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
