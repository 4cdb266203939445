/*
 * Wires Hilt injection into OtherBillingFragment on top of BaseFragment. On attach it wraps the
 * host context once, then injects the fragment through the component of a lazily built
 * FragmentComponentManager. getContext and layout inflation hand out Hilt-aware wrappers, and the
 * default view-model factory is wrapped for Hilt.
 */
package app.subscription.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.OtherBillingFragment;

import app.fragment.contextfix.DisableFragmentGetContextFixChecker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Base class that sets up Hilt injection for OtherBillingFragment.
public abstract class HiltOtherBillingBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Holds the Hilt-aware wrapper of the host context; it is built once and never reset.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked initialisation in componentManager publishes a fully
     * built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes injectFragment run once, even when both onAttach overloads run or the fragment is
     * attached again.
     */
    private boolean injected = false;
    /**
     * Read from DisableFragmentGetContextFixChecker; while it is false, getContext returns null
     * once the host context is gone.
     */
    private boolean contextCheckPassed;

    /**
     * Builds the wrapper and reads the flag only on the first call; both steps use
     * super.getContext, so this must run after super.onAttach.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckPassed = DisableFragmentGetContextFixChecker.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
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
     * injected is set before the call, so an injection that throws is not retried; the cast throws
     * ClassCastException unless this is an OtherBillingFragment.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((OtherBillingFragmentInjector) generatedComponent()).injectOtherBillingFragment((OtherBillingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false it returns null; with the flag true it falls
        // through and returns the wrapper built earlier.
        if (super.getContext() == null && !contextCheckPassed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails if a wrapper already exists for a different activity, meaning the fragment
        // outlived its first host and was attached again.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }
}
