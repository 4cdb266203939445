/*
 * Reads and writes the subscription flag and package id in the given SharedPreferences under fixed
 * keys.
 */
package app.subscription;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPreferences {
    private final SharedPreferences sharedPreferences;

    public SubscriptionPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    public final boolean isSubscribed() {
        // Returns false when the key has never been written.
        return sharedPreferences.getBoolean("key_subscription_status", false);
    }

    public final void setSubscriptionStatus(boolean isSubscribed) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("key_subscription_status", isSubscribed);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    public final long getSubscriptionPackageId() {
        // Returns a package id of 0 when none has been stored.
        return sharedPreferences.getLong("key_subscription_package_id", 0L);
    }

    public final void setSubscriptionPackageId(long packageId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong("key_subscription_package_id", packageId);
        editor.apply();
    }
}
