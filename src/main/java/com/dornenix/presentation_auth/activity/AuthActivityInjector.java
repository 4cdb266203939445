package com.dornenix.presentation_auth.activity;

/**
 * Marks the activity component as able to inject the Auth screens; app.core.BaseActivity lists it.
 */
public interface AuthActivityInjector {
}
