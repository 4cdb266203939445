/*
 * Declares the one call that injects dependencies into the GarnezoApplication, which
 * BaseApplication.inject invokes once.
 */
package app.core;

import com.raltevia.garnezo.GarnezoApplication;

public interface ApplicationInjector {
    void inject(GarnezoApplication garnezoApplication);
}
