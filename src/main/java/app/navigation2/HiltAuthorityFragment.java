package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0;

import com.dornenix.presentation_album.fragments.PlayListDetailsFragment;
import com.dornenix.presentation_auth.fragments.auth.BaseAuthorityFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fm.b_2;
import fm.c_2;
import fm.d_2;

import n1.a_2;

/**
 * Base fragment that wraps its context and injects itself once.
 */
public abstract class HiltAuthorityFragment<VB extends a_2> extends BaseAuthorityFragment<VB> implements b_2 {
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object lock;
    private boolean injected;
    private ContextWrapper hiltContext;

    public HiltAuthorityFragment() {
        super();
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is built once. Later calls keep the first wrapper and the first
     * disableGetContextFix value.
     */
    private void initializeContext() {
        if(this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.b(super.v(), this);
            this.disableGetContextFix = zl.a_2.a(super.v());
        }
    }

    @Override
    public LayoutInflater I0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I0(savedInstanceState);
        // Returns a clone of the base inflater bound to the wrapped context, leaving the base
        // inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public final Object f() {
        return this.getComponentManager().f();
    }

    @Override
    public l0.b_2 m() {
        return cm.a_2.b(this, super.m());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the manager is created at most once.
        if(this.componentManager == null) {
            synchronized(this.lock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Override this to supply another manager. getComponentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context v() {
        // Returns null while the base context is missing, unless disableGetContextFix is set.
        if(super.v() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContext();
        return this.hiltContext;
    }

    @Override
    public void v0(Activity activity) {
        super.v0(activity);
        ContextWrapper context = this.hiltContext;
        // The check passes on the first attach, or when the activity matches the one the existing
        // wrapper was built on.
        c_2.d(context == null || FragmentComponentManager.d(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNeeded();
    }

    @Override
    public void w0(Context context) {
        super.w0(context);
        this.initializeContext();
        this.injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if(!this.injected) {
            // The flag is set before inject runs, so a later attach never injects a second time.
            this.injected = true;
            ((PlayListDetailsInjector)(this.f())).inject((PlayListDetailsFragment) d_2.a(this));
        }
    }
}
