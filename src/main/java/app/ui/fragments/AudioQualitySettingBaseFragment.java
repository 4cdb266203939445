/*
 * Base for the audio quality settings fragment that wraps its context and inflater for a
 * fragment-scoped Hilt component and injects the fragment once on attach. The component manager is
 * built lazily under a lock, the context wrapper on first need, and both onAttach overloads run
 * injectIfNeeded then injectOnce. The concrete class must be AudioQualitySettingFragment and the
 * component must implement AudioQualitySettingEntryPoint, or the casts in injectOnce fail.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentation_settings.fragments.AudioQualitySettingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AudioQualitySettingBaseFragment<VB extends ViewBinding>  extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;
    /**
     * Set from Hilt's getContext flag when the wrapper is first made; when true, getContext keeps
     * returning the cached wrapper after the host context is gone.
     */
    private boolean hasHiltContext;

    /**
     * Builds the wrapper only once, so it stays tied to the first attached context.
     */
    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context lets views inflated by this fragment see the Hilt-aware
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field lets this unlocked read see a fully built manager; the second check
        // under componentLock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injectionDone) {
            // The flag is set before injecting, so a second onAttach, or a throw from inject,
            // never leads to a second injection.
            this.injectionDone = true;
            ((AudioQualitySettingEntryPoint)this.generatedComponent()).inject((AudioQualitySettingFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null, since the flag is still false; after detach
        // it returns the cached wrapper only if the flag was set.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        } else {
            this.injectIfNeeded();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with this message when an existing wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload without the activity check; injectionDone makes a
        // repeat call a no-op.
        this.injectIfNeeded();
        this.injectOnce();
    }
}
