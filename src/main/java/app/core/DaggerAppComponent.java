package app.core;

import com.raltevia.garnezo.GarnezoApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The application component, written by hand in the shape Dagger generates it (no annotation
 * processor runs in this build). It holds the application context module and serves the injector
 * interfaces whose classes are in the build.
 */
public final class DaggerAppComponent implements ApplicationInjector, GeneratedComponent {

    private final ApplicationContextModule applicationContextModule;

    private DaggerAppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(GarnezoApplication garnezoApplication) {
        // The session store and repository bindings join here once their implementations build.
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public DaggerAppComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new DaggerAppComponent(applicationContextModule);
        }
    }
}
