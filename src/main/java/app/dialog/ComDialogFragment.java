/*
 * Shows a dialog whose layout is built with data binding and driven by a ComDialogViewModel that a
 * Hilt-aware factory supplies. Attaching sets up the Hilt context wrapper in componentContext and
 * the bound get-context-fix flag once, then runs member injection once, guarded by injected.
 * onCreateView inflates the layout, binds the view model and the fragment itself to it and ties it
 * to the view lifecycle. onStart then gives the dialog window a background from the
 * white_opacity_20 color and stretches it to fill the screen. The component manager is built
 * lazily under a lock and shared by injection and the view model factory.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.binding.DialogBaseBinding;

import com.google.android.gms.internal.measurement.d6_2;
import com.ixvolia.android.R;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;


import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import v0.z_2;

import vc.j_2;

import x0.b_2;

import y0.d_2;

public final class ComDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the base context, created once by initializeComponentContext and
     * returned by getContext; onAttach(Activity) also unwraps it to check that the fragment is not
     * re-attached to a different activity.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the bound flag set, and true when nothing is bound; while false, getContext
     * returns null whenever the fragment has no base context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked read in generatedComponent() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager; later reads skip it.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Checked by both onAttach overloads, so whichever runs first does the injection and the other
     * skips it.
     */
    public boolean injected = false;
    /**
     * Returned by getOnCancelClickListener.
     */
    public View.OnClickListener primaryClickListener;
    public DialogBaseBinding binding;
    /**
     * Resolved on the first getValue call in onCreateView; until then no ComDialogViewModel
     * exists.
     */
    public final ViewModelLazy viewModel;
    /**
     * Returned by getOnConfirmClickListener.
     */
    public View.OnClickListener secondaryClickListener;

    // The names the dialog's binding reads the two listeners under.
    public final View.OnClickListener getOnCancelClickListener() {
        return this.primaryClickListener;
    }

    public final View.OnClickListener getOnConfirmClickListener() {
        return this.secondaryClickListener;
    }

    public ComDialogFragment() {
        // The owner is wrapped in a Kotlin lazy, so it is computed once and then shared by the
        // producers below.
        Lazy lazyOwner = LazyKt.lazy(new d_2(new m1_2(1, this), 1));
        // Following the ViewModelLazy constructor, the arguments are the view model class, then
        // the store producer, then the factory producer, then the creation-extras producer, each
        // built over the same lazyOwner.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ComDialogViewModel.class), new z_2(7, lazyOwner), new b_2(this, 2, lazyOwner), new b_2(null, 1, lazyOwner));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is set up before the injection step below, so the component context
        // exists by the time the component is fetched.
        initializeComponentContext();
        // Members injection runs only once per instance
        if (!this.injected) {
            this.injected = true;
            ((ComDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.k(layoutInflater, "inflater");
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 1, 2131886712");
        }
        // The debug log above reports this style and theme; keep the logged values in step with
        // them.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_WCUS_Dialog_FullScreen);
        // The final true attaches the inflated layout to viewGroup straight away; the binding's
        // root is still returned below.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dialog_com, viewGroup, true);
        j_2.j(inflated, "inflate(...)");
        this.binding = (DialogBaseBinding) inflated;
        // Reading viewModel here creates ComDialogViewModel through the lazy on first use and
        // binds it under variable id 3. The fragment goes under id 2 so the layout can call its
        // listener getters.
        this.binding.setVariable(3, (ComDialogViewModel) this.viewModel.getValue());
        ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 == null) {
            j_2.Y("binding");
            throw null;
        }
        viewDataBinding2.setVariable(2, this);
        ViewDataBinding viewDataBinding3 = this.binding;
        if (viewDataBinding3 == null) {
            j_2.Y("binding");
            throw null;
        }
        // The binding is given the view's lifecycle rather than the fragment's, so LiveData bound
        // in the layout updates views only while the view exists.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // getViewLifecycleOwner is null outside the span between onCreateView and onDestroyView,
        // so this guards a call made at the wrong time.
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewDataBinding3.setLifecycleOwner(viewLifecycleOwner);
        ViewDataBinding viewDataBinding4 = this.binding;
        if (viewDataBinding4 != null) {
            View root = viewDataBinding4.getRoot();
            j_2.j(root, "getRoot(...)");
            return root;
        }
        j_2.Y("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater in the Hilt wrapper context means views inflated through it get the
        // fragment's component context, not the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog; then both window steps are
        // skipped.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white_opacity_20, null)));
        }
        Dialog dialog2 = getDialog();
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // The dialog fills the screen.
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    // Wraps the base context once and reads the bound get-context-fix flag
    public final void initializeComponentContext() {
        // Runs its body only while componentContext is still null, so onAttach and getContext can
        // call it repeatedly at no cost.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            Context baseContext = super.getContext();
            j_2.k(baseContext, "context");
            ((SingletonComponentImpl) EntryPoints.get(Contexts.getApplication(baseContext.getApplicationContext()), nc.a_2.class)).getClass();
            // The values bound for @DisableFragmentGetContextFix; at most one is allowed.
            com.google.common.collect.t flags = com.google.common.collect.t.B;
            int flagCount = flags.z;
            // A second binding is rejected rather than picking one; for example, two bound values
            // make the count 2 and this throws.
            if (flagCount > 1) {
                throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
            }
            // An empty set yields true. A single bound value is taken as it is, so one bound false
            // gives disableGetContextFix false.
            this.disableGetContextFix = !flags.isEmpty() ? ((Boolean) ((com.google.common.collect.a_2) flags.h_3()).next()).booleanValue() : true;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read lets later calls skip the lock. The second check under
        // the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
        // The dependencies are fetched through the fragment's entry point and its parent
        // component, which needs the fragment attached.
        d6_2 factoryDependencies = ((FragmentComponentImpl) EntryPoints.get(this, pc.b_2.class)).parentComponent.getViewModelFactoryDependencies();
        // Wraps the default factory with a Set and a ViewModelBuilder taken from those
        // dependencies; requireNonNull throws if the default factory is null.
        return new app.hilt.lifecycle.ViewModelFactory((Set) factoryDependencies.t, Objects.requireNonNull(delegateFactory), (app.hilt.builders.ViewModelBuilder) factoryDependencies.u);
    }

    @Override
    public final Context getContext() {
        ContextWrapper context;
        // For a detached fragment, super.getContext() is null; with the fix on (flag false), this
        // returns null rather than a stale wrapper. Otherwise the wrapper is created if needed and
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            context = null;
        } else {
            initializeComponentContext();
            context = this.componentContext;
        }
        return context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null componentContext means this is the first attach, so the check below passes.
        Context context = this.componentContext;
        int sameContext;
        if (context != null) {
            // Unwrap to the activity the component context was created with
            for (; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context)
                    .getBaseContext()) {}
            // The unwrapped context is compared by identity; for example, a wrapper created under
            // activity A fails when this attach passes activity B.
            if (context != activity) {
                sameContext = 0;
            } else {
                sameContext = 1;
            }
        } else {
            sameContext = 1;
        }
        // A mismatch throws, so a retained instance reused with a new activity fails here instead
        // of keeping the old component context.
        if (sameContext == 0) {
            throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        // This is the same once-only guard as in onAttach(Context), so running both overloads
        // still injects only once.
        if (!this.injected) {
            this.injected = true;
            ((ComDialogFragmentInjector) generatedComponent()).getClass();
        }
    }
}
