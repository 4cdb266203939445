package com.dornenix.presentation_splash.activity;

/**
 * Implemented by the activity component, which fills the splash screen's injected fields.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
