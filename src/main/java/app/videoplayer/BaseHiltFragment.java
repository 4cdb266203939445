package app.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dornenix.presentation_auth.fragments.auth.BaseAuthorityFragment;
import com.dornenix.presentation_videoplayer.fragments.VideoPlayerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseAuthorityFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // The ContextWrapper handed out by getContext() and used for the layout inflater.
    private ContextWrapper contextWrapper;

    private boolean hiltContextReady;

    // Manages the dagger component of this fragment.
    // Marked as volatile to be visible for other threads.
    private volatile FragmentComponentManager componentManager;

    // A boolean to guard the injection logic executed only once.
    private boolean injectionDone = false;

    // Used double-checked locking to create ComponentManager
    private final Object managerLock = new Object();

    // Injects the fragment when it is attached through the Activity callback.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes on the first attach, or when the existing wrapper belongs to this same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    // Injects the fragment when it is attached through the Context callback.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    private void initContextWrapper() {
        // The wrapper and the ready flag are set together, once; later attaches and getContext
        // calls reuse them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the component manager for this Hilt Fragment. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (managerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new component manager that is stored in this Hilt Fragment. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the generated component. The return type is generic since this is used by all
     * Hilt Fragment implementations, which each have their own component types.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so injection runs at most once even when both onAttach
        // overloads run. If injection throws, it is not retried.
        if (!injectionDone) {
            injectionDone = true;
            ((VideoPlayerInjector) generatedComponent()).injectVideoPlayer((VideoPlayerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through the Hilt-aware factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach this returns null, unless the context was already marked Hilt-ready.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflate with the Hilt-wrapped context instead of the
        // plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
