/*
 * Base activity that connects its subclass to a Hilt activity component. The constructor registers
 * a context-available listener, so inject runs when the activity's context first becomes
 * available. inject casts the lazily built component to DashboardActivityInjector and passes this
 * activity, as a DashboardActivity, for field injection. The injected flag keeps later callbacks
 * from injecting again.
 */
package com.dornenix.presentation_dashboard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDashboardActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltDashboardActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // ComponentActivity fires this listener from its onCreate, so fields are in place by the
        // time a subclass's super.onCreate call returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltDashboardActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get the factory Hilt builds around the superclass default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Created once under the lock; the volatile read lets later calls return without locking.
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
     * Creates a new component manager for this Activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DashboardActivityInjector) generatedComponent()).injectDashboardActivity((DashboardActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
