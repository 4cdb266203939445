package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dornenix.presentation_search.fragments.SearchFragment;
import com.dornenix.presentation_auth.fragments.auth.BaseAuthorityFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

/**
 * Base fragment that wraps its context and injects itself once.
 */
public abstract class HiltSearchFragment<VB extends ViewBinding> extends BaseAuthorityFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object lock;
    private boolean injected;
    private ContextWrapper hiltContext;

    public HiltSearchFragment() {
        super();
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is built once. Later calls keep the first wrapper and the first
     * disableGetContextFix value.
     */
    private void initializeContext() {
        if(this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the base inflater bound to the wrapped context, leaving the base
        // inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the manager is created at most once.
        if(this.componentManager == null) {
            synchronized(this.lock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Override this to supply another manager. getComponentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null while the base context is missing, unless disableGetContextFix is set.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContext();
        return this.hiltContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.hiltContext;
        // The check passes on the first attach, or when the activity matches the one the existing
        // wrapper was built on.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if(!this.injected) {
            // The flag is set before inject runs, so a later attach never injects a second time.
            this.injected = true;
            ((SearchFragmentInjector)(this.generatedComponent())).inject((SearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
