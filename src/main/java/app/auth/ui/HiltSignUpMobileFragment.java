/*
 * Adds Hilt injection to the sign-up mobile screen. Either onAttach overload first prepares the
 * context wrapper, then injects the concrete SignUpMobileFragment through the fragment component,
 * guarded by a flag so that it happens only once. The component manager behind generatedComponent
 * is built lazily under a lock, and createComponentManager can be overridden to supply a different
 * one. The context, the inflater and the view-model factory are all replaced by Hilt wrappers.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentation_auth.fragments.auth.SignUpMobileFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltSignUpMobileFragment<VB extends ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private volatile FragmentComponentManager componentManager;
   /**
    * A separate lock object, so the synchronized block does not contend with other code that locks
    * on the fragment itself.
    */
   private final Object componentLock;
   private boolean componentContextReady;
   private ContextWrapper componentContext;
   private boolean injected;

   public HiltSignUpMobileFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
      // The clone carries a wrapper bound to this fragment, so views inflated from it see this
      // fragment's component.
      return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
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

   protected void injectIfNecessary() {
      if (!this.injected) {
         // Marked first, so re-entry or a second attach skips injection. This instance must be a
         // SignUpMobileFragment and the component must implement SignUpMobileFragmentInjector, or
         // a cast fails.
         this.injected = true;
         ((SignUpMobileFragmentInjector)this.generatedComponent()).injectSignUpMobileFragment((SignUpMobileFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.componentContextReady) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Rejects a second attach to a different activity, because the wrapper built on the first
      // attach stays cached.
      Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectIfNecessary();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.injectIfNecessary();
   }
}
