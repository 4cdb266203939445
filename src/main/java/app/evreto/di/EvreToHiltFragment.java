/*
 * Gives EvreToFragment its Hilt setup. On first use it builds one FragmentComponentManager under a
 * lock and wraps the fragment's context and layout inflater with the component's context. It
 * injects the fragment once, on attach, before any dependency is read. getContext hands out the
 * wrapper instead of the raw host context, and the default ViewModel factory goes through Hilt's
 * fragment factory.
 */
package app.evreto.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentation_evreto.fragments.EvreToFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Same attach-and-inject setup as the home base fragment, targeting EvreToFragment.
 */
public abstract class EvreToHiltFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created on the first initContext call and kept after that, so every later getContext returns
     * the same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag check. When it is true, getContext keeps returning the
     * wrapper after the host context is gone.
     */
    private boolean contextInitialized;
    /**
     * Volatile, so the unlocked first null check in getComponentManager sees a manager that
     * another thread has fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stops a second attach from injecting the fields again.
     */
    private boolean injected = false;

    private void initContext() {
        if (this.componentContext == null) {
            // The wrapper is built from whatever host context is present on the first call. Later
            // calls leave it unchanged.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component context, so Hilt can resolve
        // their dependencies too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Requires the component to be a EvreToInjector and this instance a
     * EvreToFragment, or the cast fails.
     */
    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component is asked to inject, so only the first call,
            // from whichever onAttach overload runs first, reaches the component.
            this.injected = true;
            ((EvreToInjector) generatedComponent()).inject((EvreToFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, this returns null the way a plain fragment would, unless
        // the disabled-fix flag was recorded as true.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach to a different activity fails this check with an IllegalStateException.
        // A retained fragment would otherwise keep a wrapper around the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The Context overload does the same setup without the activity check; initContext and
        // inject are each a no-op after their first run.
        super.onAttach(context);
        initContext();
        inject();
    }
}
