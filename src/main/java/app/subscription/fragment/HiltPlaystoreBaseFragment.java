package app.subscription.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.PlaystoreFragment;

import app.fragment.contextfix.DisableFragmentGetContextFixChecker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import inject.ComponentHolder;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import viewmodel.ViewModelFactories;

// Base class that sets up Hilt injection for PlaystoreFragment.
public abstract class HiltPlaystoreBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean contextCheckPassed;

    /**
     * Wraps the host context once and caches it for the fragment's lifetime.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.v(), this);
            contextCheckPassed = DisableFragmentGetContextFixChecker.isFragmentContextFixDisabled(super.v());
        }
    }

    /**
     * Clones the inflater so inflated views see this fragment's component context.
     */
    @Override
    public LayoutInflater I0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I0(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory m() {
        return ViewModelFactories.fragmentFactory(this, super.m());
    }

    /**
     * Lazy, thread-safe creation: a volatile field with a double check under a lock.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Runs at most once per instance thanks to the injected flag set first.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((PlaystoreFragmentInjector) generatedComponent()).injectPlaystoreFragment((PlaystoreFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns null while detached unless the context fix is disabled.
     */
    @Override
    public Context v() {
        if (super.v() == null && !contextCheckPassed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Fails if attached again to an activity other than the one the wrapper was built from.
     */
    @Override
    public void v0(Activity activity) {
        super.v0(activity);
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    /**
     * Also sets up the context and injects; repeated calls are guarded by the injected flag.
     */
    @Override
    public void w0(Context context) {
        super.w0(context);
        ensureComponentContext();
        injectFragment();
    }
}
