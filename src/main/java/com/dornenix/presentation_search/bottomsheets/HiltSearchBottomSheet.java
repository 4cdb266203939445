package com.dornenix.presentation_search.bottomsheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0;

import dagger.hilt.android.internal.managers.g_2;

import fm.d_2;

import search.SearchFiltersBottomSheetInjector;

/**
 * Base bottom sheet whose dependencies come from a lazily built component manager. Injection runs
 * at most once.
 */
public abstract class HiltSearchBottomSheet extends com.google.android.material.bottomsheet.b_2 implements fm.b_2 {
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltSearchBottomSheet() {
    }

    /**
     * Built only once, so later calls keep the first wrapper. contextReady is read from the same
     * super context.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.v(), this);
            this.contextReady = zl.a_2.a(super.v());
        }
    }

    @Override
    public LayoutInflater I0(Bundle bundle) {
        LayoutInflater layoutInflater = super.I0(bundle);
        // The inflater is cloned with a context tied to this sheet, so inflated views use that
        // context.
        return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public l0.b_2 m() {
        return cm.a_2.b(this, super.m());
    }

    /**
     * Double-checked locking. The volatile field plus a second check inside the lock mean only one
     * manager is created.
     */
    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * The flag is set before injecting, so a failure is not retried. Both attach overrides call
     * this.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            SearchFiltersBottomSheetInjector entryPoint = (SearchFiltersBottomSheetInjector) f();
            SearchFiltersBottomSheet searchFiltersBottomSheet = (SearchFiltersBottomSheet) d_2.a(this);
            entryPoint.injectSearchFiltersBottomSheet(searchFiltersBottomSheet);
        }
    }

    @Override
    public Context v() {
        // Returns null only when no super context exists and none was marked ready.
        if (super.v() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public void v0(Activity activity) {
        super.v0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the sheet is attached again to a different activity than the wrapped one. The
        // first attach passes because the wrapper is null.
        fm.c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void w0(Context context) {
        super.w0(context);
        initContext();
        inject();
    }
}
