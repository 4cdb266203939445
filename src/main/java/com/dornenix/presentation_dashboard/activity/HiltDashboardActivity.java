package com.dornenix.presentation_dashboard.activity;

import android.content.Context;

import androidx.lifecycle.l0;

import fm.b_2;

/**
 * Base activity whose fields are injected once, through a lazily built component manager.
 */
public abstract class HiltDashboardActivity extends androidx.appcompat.app.c_2 implements b_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltDashboardActivity() {
        // Registered in the constructor, so injection is queued before any lifecycle callback can
        // need the fields.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        J(new c.b_2() {
            @Override
            public void a(Context context) {
                // The passed context is ignored, and inject() guards against repeat calls.
                HiltDashboardActivity.this.inject();
            }
        });
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public l0.b_2 m() {
        return cm.a_2.a(this, super.m());
    }

    /**
     * Double-checked locking on a volatile field, so at most one manager is ever created.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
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
    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * Runs once only. The cast assumes the runtime class is DashboardActivity.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DashboardActivityInjector) f()).injectDashboardActivity((DashboardActivity) fm.d_2.a(this));
        }
    }

}
