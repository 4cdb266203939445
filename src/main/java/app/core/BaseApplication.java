package app.core;

import android.app.Application;

import com.raltevia.garnezo.GarnezoApplication;

import generated.GeneratedComponentHolder;
import generated.UnsafeCasts;
import modules.ApplicationContextModule;

/**
 * The application component is built lazily on the first generatedComponent call and then reused.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentHolder {

    private boolean injected = false;

    private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.f_2() {
        @Override
        public Object get() {
            // Binds the application context into the component so application-scoped bindings can
            // use it.
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return componentManager;
    }


    /**
     * The flag makes repeated calls a no-op, so fields are assigned at most once even if onCreate
     * paths call inject again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .inject((GarnezoApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().f();
    }



    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so fields are populated before any framework
        // callback that may read them.
        inject();
        super.onCreate();
    }
}
