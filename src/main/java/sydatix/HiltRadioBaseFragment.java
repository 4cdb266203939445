/*
 * Adds Hilt injection to a BaseAuthorityFragment. On either onAttach overload it builds a
 * component-aware ContextWrapper around the host context, then injects itself through
 * RadioFragmentInjector at most once per instance. The FragmentComponentManager is created lazily
 * and only once, even across threads. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views see Hilt's context. The cast in inject assumes the
 * concrete subclass is a RadioFragment.
 */
package sydatix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.dornenix.presentaion_home.fragments.viewpagerfragments.RadioFragment;
import com.dornenix.presentation_auth.fragments.auth.BaseAuthorityFragment;

public abstract class HiltRadioBaseFragment<VB extends ViewBinding>
        extends BaseAuthorityFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked read in componentManager sees a fully assigned value.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context
     * becomes null.
     */
    private boolean disableGetContext;
    /**
     * Guards inject so that a second onAttach does not inject again.
     */
    private boolean injected = false;

    private void injectIfNeeded() {
        // The wrapper and the flag are set only on the first call. Later calls reuse both, even if
        // the host context has changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper so that views inflated for this fragment
        // can be injected.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // Once the fragment is detached this returns null, as a plain fragment would, unless the
        // fix-disabled flag asks for the old wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean hasParentCreatedContextWrapper;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper bound to a different activity means the instance was reattached to a new host,
        // and checkState then throws. The first attach has no wrapper, so it always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            hasParentCreatedContextWrapper = false;
        } else {
            hasParentCreatedContextWrapper = true;
        }
        Preconditions.checkState(hasParentCreatedContextWrapper, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    protected void inject() {
        // The flag is set before injecting, so if injection throws, later attaches still skip it.
        if (!this.injected) {
            this.injected = true;
            ((RadioFragmentInjector) generatedComponent()).injectRadioFragment((RadioFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
