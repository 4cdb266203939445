/*
 * Keeps session values in the supplied SharedPreferences under fixed string keys. The login flag,
 * user id and operator id can be read and written, while the subscription package id and status
 * are only written here. Each setter opens its own editor and applies one key, so two setters
 * called in a row are two separate writes, not one atomic update.
 */
package app.prefs;

import android.content.SharedPreferences;

/**
 * Wrapper around {@link SharedPreferences} for session info.
 */
public final class SessionPreferences {

    private final SharedPreferences preferences;

    public SessionPreferences(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    // ---------------------------
    // USER STATE
    // ---------------------------

    public boolean isUserLoggedIn() {
        // Reads false when the key was never written, so a fresh store counts as logged out.
        return preferences.getBoolean("key_user_logged_in", false);
    }

    public void setUserLoggedIn(boolean isLoggedIn) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("key_user_logged_in", isLoggedIn);
        editor.apply(); // asynchronous commit
    }

    public String getUserId() {
        // Yields null until setUserId has stored a value.
        return preferences.getString("key_user_id", null);
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key_user_id", userId);
        editor.apply(); // asynchronous commit
    }

    // ---------------------------
    // SUBSCRIPTION
    // ---------------------------

    public int getOperatorId() {
        // Reads 0 when nothing was stored, so a stored 0 looks the same as an unset value.
        return preferences.getInt("key_operator_id", 0);
    }

    public void setOperatorId(int operatorId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("key_operator_id", operatorId);
        editor.apply(); // asynchronous commit
    }

    public void setSubscriptionPackageId(long subscriptionPackageId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("key_subscription_package_id", subscriptionPackageId);
        editor.apply(); // asynchronous commit
    }

    public void setSubscriptionStatus(boolean isSubscribed) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("key_subscription_status", isSubscribed);
        editor.apply(); // asynchronous commit
    }
}
