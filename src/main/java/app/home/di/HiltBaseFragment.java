package app.home.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentaion_home.fragments.HomeFragment;

import dagger.hilt.android.internal.managers.g_2;

import fm.b_2;
import fm.c_2;
import fm.d_2;

import cm.a_2;

/**
 * Base fragment that sets up a Hilt component context and injects the home fragment once it is
 * attached.
 */
public abstract class HiltBaseFragment<VB extends n1.a_2> extends BaseFragment<VB> implements b_2 {
    private ContextWrapper componentContext;
    private boolean contextInitialized;
    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards against injecting twice, since both attach callbacks call inject().
     */
    private boolean injected = false;

    /**
     * Wraps the base context only once; later calls keep the first wrapper.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.v(), this);
            this.contextInitialized = zl.a_2.a(super.v());
        }
    }

    @Override
    public LayoutInflater I0(Bundle bundle) {
        LayoutInflater inflater = super.I0(bundle);
        // The inflater is cloned onto the component context so views it inflates can reach the
        // fragment's bindings.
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
     * The cast requires the component to implement HomeInjector and this instance to be a
     * HomeFragment; otherwise a ClassCastException is thrown.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HomeInjector) f()).inject((HomeFragment) d_2.a(this));
        }
    }

    @Override
    public Context v() {
        // Returns null before attachment unless a context was already initialized, matching the
        // base behaviour for a detached fragment.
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
        // Re-attaching to a different activity fails here, because the cached wrapper still points
        // at the old one.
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
