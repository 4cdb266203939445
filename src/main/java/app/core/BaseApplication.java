/*
 * Application base class that builds the app-wide Dagger component on demand and injects the
 * running GarnezoApplication through it once, at the start of onCreate.
 */
package app.core;

import android.app.Application;

import com.raltevia.garnezo.GarnezoApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * Guards inject so the injection runs at most once, even if inject is called again.
     */
    private boolean injected = false;

    /**
     * The supplier builds DaggerAppComponent with an ApplicationContextModule wrapping this
     * application, and the manager calls it when generatedComponent is first needed.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }


    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .inject((GarnezoApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }



    @Override
    public void onCreate() {
        // Injecting before super.onCreate means a subclass that calls super.onCreate first already
        // has its injected fields set.
        inject();
        super.onCreate();
    }
}
