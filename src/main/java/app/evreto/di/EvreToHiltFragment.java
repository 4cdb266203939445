package app.evreto.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentation_evreto.fragments.EvreToFragment;

import dagger.hilt.android.internal.managers.g_2;

import fm.b_2;
import fm.c_2;
import fm.d_2;

import cm.a_2;

/**
 * Same attach-and-inject setup as the home base fragment, targeting EvreToFragment.
 */
public abstract class EvreToHiltFragment<VB extends n1.a_2> extends BaseFragment<VB> implements b_2 {
    private ContextWrapper componentContext;
    private boolean contextInitialized;
    /**
     * Volatile so the double-checked locking publishes a fully built manager to other threads.
     */
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Ensures injection runs once even though both attach callbacks call inject().
     */
    private boolean injected = false;

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.v(), this);
            this.contextInitialized = zl.a_2.a(super.v());
        }
    }

    @Override
    public LayoutInflater I0(Bundle bundle) {
        LayoutInflater inflater = super.I0(bundle);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public l0.b_2 m() {
        return a_2.b(this, super.m());
    }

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
     * Requires the component to be a EvreToInjector and this instance a
     * EvreToFragment, or the cast fails.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EvreToInjector) f()).inject((EvreToFragment) d_2.a(this));
        }
    }

    @Override
    public Context v() {
        // Before attachment, with no initialized context, this reports no context rather than
        // creating a wrapper.
        if (super.v() == null && !this.contextInitialized) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public void v0(Activity activity) {
        super.v0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The cached wrapper is tied to the first activity, so attaching to another one fails this
        // check.
        c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
