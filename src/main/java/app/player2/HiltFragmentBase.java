/*
 * Base fragment that wires Hilt injection into the fragment. It wraps the fragment's context and
 * layout inflater in Hilt component context wrappers, so views and lookups see the component. The
 * component manager is built lazily under a lock, and the first onAttach call builds the context
 * wrapper and then injects once. Injection goes through the MusicPlayerInjector entry point, with
 * the instance cast to MusicPlayerFragment.
 */
package app.player2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dornenix.presentation_auth.fragments.auth.BaseAuthorityFragment;
import com.dornenix.presentation_musicplayer.fragments.MusicPlayerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseAuthorityFragment<VB> implements GeneratedComponentManager {

    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean hiltInjected;

    /**
     * Builds the wrapper only once per instance; hiltInjected records whether the context fix is
     * disabled, and getContext uses that to decide whether to return null.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cur = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters cloned with the Hilt wrapper give inflated views a context that can reach the
        // fragment's component.
        LayoutInflater result = cur.cloneInContext(FragmentComponentManager.createContextWrapper(cur, this));
        return result;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: volatile on the field makes sure a thread that skips the lock still
     * sees a fully built manager, and the inner check stops two threads from each creating one.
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

    /**
     * Overridable factory; getComponentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attach, with the fix enabled, this returns null; with the fix disabled it builds
        // the wrapper even when the base context is null.
        if (super.getContext() == null && !this.hiltInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // When a wrapper already exists, a re-attach is allowed only to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    private boolean injected = false;

    /**
     * The flag makes repeated onAttach calls inject only once; the component must implement
     * MusicPlayerInjector, or the cast throws ClassCastException.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((MusicPlayerInjector) generatedComponent()).inject(UnsafeCasts.<MusicPlayerFragment>unsafeCast(this));
        }
    }
}
