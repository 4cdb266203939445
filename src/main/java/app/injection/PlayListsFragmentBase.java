/*
 * Wires Dagger Hilt into a fragment built on BaseAuthorityFragment: on attach, initContext wraps
 * the host context and inject hands this fragment to the injector from a lazily created component
 * manager. getContext returns that wrapper, the layout inflater is cloned over its own wrapper,
 * and view models come from a Hilt factory over the superclass factory.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.PlayListsFragment;
import com.dornenix.presentation_auth.fragments.auth.BaseAuthorityFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class PlayListsFragmentBase<VB extends ViewBinding> extends BaseAuthorityFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;

    private final Object componentLock = new Object();

    // This is marked as volatile to ensure that it is safely published.
    private volatile FragmentComponentManager componentManager;

    /**
     * Set before the injector runs, so repeated attaches inject once.
     */
    private boolean injected = false;

    /**
     * Determined from the base context when the component context is first created.
     */
    private boolean contextFromBase;

    /**
     * Runs its body once and reads contextFromBase from the same host context.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromBase = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Clones the inflater so views inflated for this fragment can reach its component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking with the volatile field means createComponentManager is called at
     * most once.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * A null host context with contextFromBase false, as before attach, gives null; once
     * contextFromBase is true the saved wrapper is returned instead.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFromBase) {
            return null;
        }
        initContext();
        return componentContext;
    }

    /**
     * Throws if an earlier wrapper's activity is not this activity; a null wrapper counts as a
     * first attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    /**
     * The guards in initContext and inject keep a second pass through either overload from
     * repeating work.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * This must be a PlayListsFragment and the component a PlayListsFragmentInjector, or a cast
     * fails.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PlayListsFragmentInjector) generatedComponent())
                    .injectPlayListsFragment(((PlayListsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
