package com.dornenix.presentation_subscription.activity;

/**
 * Marks the activity component as able to inject the Subscription screens; app.core.BaseActivity lists it.
 */
public interface SubscriptionActivityInjector {
}
