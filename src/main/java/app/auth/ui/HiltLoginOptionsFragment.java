/*
 * Adds Hilt injection to the login options screen. When the fragment attaches, it wraps the host
 * context and has the fragment component inject the concrete LoginOptionsFragment once. The
 * component comes from a component manager that is created lazily under a lock. getContext and the
 * layout inflater both hand out context wrappers tied to this fragment, so inflated views and
 * lookups see its component, and the view-model factory is wrapped too. The wrapper and the
 * injection exist only after onAttach has run.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentation_auth.fragments.auth.LoginOptionsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltLoginOptionsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Volatile so that the unlocked null check in getComponentManager sees a manager that another
    * thread has fully published.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock;
   private boolean componentContextReady;
   private ContextWrapper componentContext;
   private boolean injected;

   public HiltLoginOptionsFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read from the unwrapped context together with creating the wrapper; when true,
         // getContext keeps returning the wrapper even after the base context is gone.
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
         // Set before the call, so a later onAttach never injects again, even if this call threw.
         // The casts hold only when the component implements LoginOptionsFragmentInjector and this
         // instance is a LoginOptionsFragment.
         this.injected = true;
         ((LoginOptionsFragmentInjector)this.generatedComponent()).injectLoginOptionsFragment((LoginOptionsFragment)UnsafeCasts.unsafeCast(this));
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
      // Fails when a retained instance is attached again to a different activity, because the
      // cached wrapper would still point at the old one.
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
