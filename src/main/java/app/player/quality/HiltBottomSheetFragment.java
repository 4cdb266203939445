/*
 * Base bottom sheet that plugs Hilt injection into the fragment lifecycle. Each onAttach overload
 * wraps the host context once through FragmentComponentManager and then runs inject. inject casts
 * the lazily built component to QualitySelectListener and passes it this fragment, cast as
 * QualityDialogFragment. getContext and onGetLayoutInflater hand out contexts wrapped by the
 * component manager, so lookups and inflated views reach the component. View model creation goes
 * through Hilt's fragment factory. The constructor is package-private, so only classes in this
 * package can extend it.
 */
package app.player.quality;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.fragment.contextfix.DisableFragmentGetContextFixChecker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    // Holds the ContextWrapper created by the component manager.
    private ContextWrapper contextWrapper;

    //Whether or not the fragment context fix is disabled.
    private boolean disableGetContextFix;

    // The lazily created FragmentComponentManager for this Fragment.
    private volatile FragmentComponentManager componentManager;

    // The lock for creating the FragmentComponentManager.
    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject, so this flag limits injection to one run per instance.
     */
    private boolean injected = false;

    HiltBottomSheetFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper is kept across attachments; a later attach to a different activity fails
        // this check instead of silently reusing a wrapper that points at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    private void initializeContext() {
        // The wrapper and the fix flag are computed on first use only; later attachments and
        // getContext calls reuse them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = DisableFragmentGetContextFixChecker.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * @return {@link android.content.Context} associated with this fragment.
     */
    @Override
    public Context getContext() {
        // While detached (base context null), this returns null unless the fix is disabled, in
        // which case the wrapper from an earlier attachment is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own wrapper around the base inflater's context, so views inflated
        // through it can reach the fragment's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock on later calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The generated component must implement QualitySelectListener and this object must be a
        // QualityDialogFragment, or the casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((QualitySelectListener) generatedComponent()).inject((QualityDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
