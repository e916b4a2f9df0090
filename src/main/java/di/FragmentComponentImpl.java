package di;

import androidx.fragment.app.Fragment;

import app.dialog.ComDialogFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment's Hilt component, written by hand; the view-model parts come from its activity's.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent, pc.b_2,
        ComDialogFragmentInjector {
    public final ActivityComponentImpl parentComponent;
    public final Fragment fragment;

    FragmentComponentImpl(ActivityComponentImpl parentComponent, Fragment fragment) {
        this.parentComponent = parentComponent;
        this.fragment = fragment;
    }
}
