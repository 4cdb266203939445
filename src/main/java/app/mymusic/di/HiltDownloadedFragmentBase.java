/*
 * Wires dependency injection into a DownloadedFragment through Hilt's FragmentComponentManager.
 * Either onAttach overload wraps the host context in a component-aware ContextWrapper and then
 * injects once, by casting the component to DownloadedFragmentInjector. getContext and the layout
 * inflater hand out that wrapper instead of the raw context. ViewModel creation goes through
 * Hilt's fragment factory. One lazily built component manager serves both generatedComponent and
 * injection.
 */
package app.mymusic.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentaion_mymusic.fragments.DownloadedFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDownloadedFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Set only inside initializeComponentContext, so when true the wrapper already exists and
     * getContext keeps returning it even after super.getContext() becomes null.
     */
    private boolean hasHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes injectFragment run at most once per instance, even when onAttach fires again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Built only once; later calls keep the first wrapper even if the host context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater is bound to a wrapper for this fragment, so inflated views get the
        // component-aware context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field and componentLock let only one manager be
        // created, and later reads skip the lock.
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

    protected void injectFragment() {
        if (!this.injected) {
            // The flag is set before the call. The component must implement
            // DownloadedFragmentInjector, and this object must be a DownloadedFragment, or a cast
            // throws ClassCastException.
            this.injected = true;
            ((DownloadedFragmentInjector) generatedComponent()).injectDownloadedFragment((DownloadedFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no host context and the flag is false, so null is returned;
        // otherwise the wrapper is returned, built on first use.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws with this message if an existing wrapper belongs to a different activity, for
        // example when the same instance is attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as the Activity overload, but without the host-activity check.
        initializeComponentContext();
        injectFragment();
    }
}
