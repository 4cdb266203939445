/*
 * Declares a keyed store of expiry times, with getters for five content areas, a per-key expiry
 * check and a clear-all, plus fixed key names for those areas.
 */
package expiry;

public interface ExpiryStore {
  boolean saveWithExpiry(String key, long expiry);

  void removeExpiry(String key);

  String getHomeContentExpiry();

  String getConfigurationExpiry();

  String getOperatorsExpiry();

  String getMobileNumberExpiry();

  String getPaymentOptionsExpiry();

  boolean isExpired(String key);

  void clearExpiry();

  /** Default key names of the expiry entries. */
  public final class ExpiryKeys {

    /**
     * Each key getter ignores its ExpiryStore argument and returns a constant string, so the same
     * name comes back for any store, or for null.
     */
    public static String getHomeContentKey(ExpiryStore object) {
      return "KEY_EXPIRY_HOME_CONTENT";
    }

    public static String getConfigurationKey(ExpiryStore object) {
      return "KEY_EXPIRY_CONFIGURATION";
    }

    public static String getOperatorsKey(ExpiryStore object) {
      return "KEY_EXPIRY_OPERATORS";
    }

    public static String getMobileNumberKey(ExpiryStore object) {
      return "KEY_EXPIRY_MOBILE_NUMBER";
    }

    /**
     * The key for payment options carries an SMS suffix that the matching interface getter name
     * does not.
     */
    public static String getPaymentOptionsSmsKey(ExpiryStore object) {
      return "KEY_EXPIRY_PAYMENT_OPTIONS_SMS";
    }
  }
}
