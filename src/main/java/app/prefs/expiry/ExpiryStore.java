/*
 * Tracks freshness per key in SharedPreferences as one long timestamp each. removeExpiry stores
 * the current time, while expire and clearExpiry store a time three hours back; saveWithExpiry and
 * isExpired compare the elapsed time with a duration, two hours by default. Key strings come from
 * expiry.ExpiryStore.ExpiryKeys, called with this store.
 */
package app.prefs.expiry;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public final class ExpiryStore implements expiry.ExpiryStore {
    private final SharedPreferences sharedPref;
    private final long defaultExpiry;

    public ExpiryStore(SharedPreferences sharedPref) {
        this.sharedPref = sharedPref;
        // Two hours, one hour short of the backdate in expire, so a key expired that way reads as
        // expired under the default.
        defaultExpiry = TimeUnit.HOURS.toMillis(2);
    }

    // Backdates the stored timestamp so the key reads as expired.
    private void expire(String key) {
        SharedPreferences.Editor editor = sharedPref.edit();
        long currentTimeMillis = System.currentTimeMillis();
        // Example: at now = 10,800,000 ms this stores 0; isExpired then sees 10,800,000 ms
        // elapsed, at least 7,200,000, and returns true.
        editor.putLong(key, currentTimeMillis - TimeUnit.HOURS.toMillis(3));
        // apply writes to disk asynchronously, but the new value is visible to getLong at once.
        editor.apply();
    }

    @Override
    public String getConfigurationExpiry() {
        return expiry.ExpiryStore.ExpiryKeys.getConfigurationKey(this);
    }

    @Override
    public String getHomeContentExpiry() {
        return expiry.ExpiryStore.ExpiryKeys.getHomeContentKey(this);
    }

    @Override
    public String getMobileNumberExpiry() {
        return expiry.ExpiryStore.ExpiryKeys.getMobileNumberKey(this);
    }

    @Override
    public void clearExpiry() {
        expire(getPaymentOptionsExpiry());
        expire(getMobileNumberExpiry());
        expire(getHomeContentExpiry());
        expire(getConfigurationExpiry());
    }

    @Override
    public boolean isExpired(String key) {
        // Delegates to saveWithExpiry, which only reads and compares, with the two-hour default.
        return saveWithExpiry(key, defaultExpiry);
    }

    @Override
    public boolean saveWithExpiry(String key, long duration) {
        long time = sharedPref.getLong(key, -1L);
        // No timestamp stored yet: treat the key as expired.
        if (time == -1L) {
            return true;
        }
        // Equal to duration counts as expired; a stored time in the future gives a negative
        // difference and reads as fresh.
        long calTime = System.currentTimeMillis() - time;
        return calTime >= duration;
    }

    @Override
    public String getOperatorsExpiry() {
        return expiry.ExpiryStore.ExpiryKeys.getOperatorsKey(this);
    }

    // Stores the current time, marking the key as fresh.
    @Override
    public void removeExpiry(String key) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.apply();
    }

    @Override
    public String getPaymentOptionsExpiry() {
        return expiry.ExpiryStore.ExpiryKeys.getPaymentOptionsSmsKey(this);
    }
}
