package com.dornenix.presentation_contentoptions.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.c_2;
import androidx.lifecycle.l0;

import app.playlistdialog.PlaylistDialogListener;

import dagger.hilt.android.internal.managers.g_2;

import fm.b_2;
import fm.d_2;

/**
 * Base dialog fragment whose dependencies come from a lazily built component manager. Injection
 * runs at most once per instance.
 */
public abstract class HiltPlaylistDialogFragment extends c_2 implements b_2 {

    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltPlaylistDialogFragment() {
    }

    /**
     * The wrapper is built only once, so later calls keep the first one. contextReady is read from
     * the same super context at the same moment.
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
        // The inflater is cloned with a context derived from this fragment, so inflated views use
        // that context rather than the plain one.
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
     * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
     * and the second check stops two threads from both creating one.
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

    /**
     * Creates a new component manager for this Fragment.
     */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * The flag is set before the calls, so a failure partway through is never retried. Both attach
     * overrides call this, but only the first call has any effect.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            PlaylistDialogListener playlistDialogListener = (PlaylistDialogListener) f();
            PlaylistDialog dialog = (PlaylistDialog) d_2.a(this);
            playlistDialogListener.onPlaylistSelected(dialog);
        }
    }

    @Override
    public Context v() {
        // Returns null only when there is no super context and none was marked ready. Otherwise
        // the wrapper is created on demand.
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
        // Rejects a later attach to a different activity than the wrapped one. The first attach
        // always passes because the wrapper is still null.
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
