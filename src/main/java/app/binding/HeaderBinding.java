package app.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.h_2;

import com.ixvolia.android.view.main.MainViewModel;

/**
 * Base of the guide layout's binding: its views and the values bound into them.
 */
public abstract class HeaderBinding extends h_2 {
    public final AppCompatButton nextButton;
    public final VideoView vGuide;
    public MainViewModel viewModel;
    public Boolean buttonVisible;

    public HeaderBinding(View root, AppCompatButton nextButton, VideoView vGuide) {
        super(root, 0);
        this.nextButton = nextButton;
        this.vGuide = vGuide;
    }
}
