/*
 * Base bottom sheet dialog that injects its subclass from a Hilt fragment component. On attach it
 * caches a context wrapper around the host context and then runs inject. inject casts the lazily
 * created component to VoiceRecognitionBottomSheetInjector and hands this sheet over as a
 * VoiceRecognitionBottomSheet. The same wrapper is returned by getContext, and a fresh one backs
 * the cloned layout inflater. The wrapper and the injected flag are set on first attach and kept
 * for the life of the instance.
 */
package com.dornenix.presentation_search.bottomsheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

import search.VoiceRecognitionBottomSheetInjector;

public abstract class HiltVoiceRecognitionBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Set from the context-fix flag on first init; when true, the cached wrapper is still returned
     * after the host context becomes null.
     */
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltVoiceRecognitionBottomSheet() {
    }

    private void initContext() {
        // Created only while null, so re-attaching keeps the wrapper built for the first host.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked: the volatile field lets later calls skip the lock, and the locked
        // re-check stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            VoiceRecognitionBottomSheetInjector entryPoint = (VoiceRecognitionBottomSheetInjector) generatedComponent();
            VoiceRecognitionBottomSheet voiceRecognitionBottomSheet = (VoiceRecognitionBottomSheet) UnsafeCasts.unsafeCast(this);
            entryPoint.injectVoiceRecognitionBottomSheet(voiceRecognitionBottomSheet);
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the fix flag not disabled, null is returned, as it is before
        // the first attach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
