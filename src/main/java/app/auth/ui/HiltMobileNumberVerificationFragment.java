/*
 * Adds Hilt injection to the mobile number verification screen. Attaching builds a wrapper around
 * the host context and then injects the concrete MobileNumberVerificationFragment through the
 * fragment component, at most once per instance. That component comes from a component manager
 * created lazily with double-checked locking. Context lookups, inflated views and the default
 * view-model factory all go through Hilt wrappers bound to this fragment.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentation_auth.fragments.auth.MobileNumberVerificationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltMobileNumberVerificationFragment<VB extends ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock;
   private boolean componentContextReady;
   private ContextWrapper componentContext;
   private boolean injected;

   public HiltMobileNumberVerificationFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initComponentContext() {
      if (this.componentContext == null) {
         // Created at most once per instance; later calls keep the first wrapper even if the base
         // context has changed.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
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
            // Checked again under the lock so that two threads racing past the first check still
            // create only one manager.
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
         // The flag is raised before injecting, so a second attach or re-entry skips this step.
         // The component must implement MobileNumberVerificationFragmentInjector and this instance
         // must be a MobileNumberVerificationFragment, or a cast fails.
         this.injected = true;
         ((MobileNumberVerificationFragmentInjector)this.generatedComponent()).injectMobileNumberVerificationFragment((MobileNumberVerificationFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // Returns null only while the base context is gone and the flag does not allow reuse;
      // otherwise it builds the wrapper on first use and returns it.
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
      // Throws IllegalStateException when the fragment is attached again to another activity,
      // since the cached wrapper still points at the first one.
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
