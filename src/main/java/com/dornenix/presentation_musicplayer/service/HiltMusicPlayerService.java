/*
 * Base service that injects its subclass from a Hilt service component. onCreate calls inject
 * before super.onCreate. inject builds the component through a lazily created manager, casts it to
 * GarnezoMusicPlayerServiceInjector and passes this service in. A flag makes any second call do
 * nothing.
 */
package com.dornenix.presentation_musicplayer.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMusicPlayerService extends Service implements GeneratedComponentManager<Object> {

    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltMusicPlayerService() {
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // Checked twice so that concurrent first calls build a single manager; volatile publishes
        // it to threads that skip the lock.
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
     * Creates a new component manager for this Service. Subclasses can override to create
     * different component managers.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts assume the component implements the injector and that the runtime class is
            // GarnezoMusicPlayerService.
            GarnezoMusicPlayerServiceInjector playerServiceInjector = (GarnezoMusicPlayerServiceInjector) generatedComponent();
            GarnezoMusicPlayerService garnezoMusicPlayerService = (GarnezoMusicPlayerService) UnsafeCasts.unsafeCast(this);
            playerServiceInjector.injectService(garnezoMusicPlayerService);
        }
    }

    @Override
    public void onCreate() {
        // Injecting first means the fields are already set when Service.onCreate and any subclass
        // code after its super call run.
        inject();
        super.onCreate();
    }

}
