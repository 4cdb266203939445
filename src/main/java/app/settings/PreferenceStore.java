/*
 * Wraps one SharedPreferences instance as typed getters and setters for app settings, each pair
 * tied to a fixed key string. Setters write through apply(), which updates the in-memory values at
 * once and saves them to disk in the background, so a getter called right afterwards already sees
 * the new value. When a key is absent, getters return a fixed default: true for the four boolean
 * flags, 0 for the two skip values, "auto" for the two quality settings and an empty string for
 * four text values. The token and the two phone numbers return null.
 */
package app.settings;

import android.content.SharedPreferences;

public final class PreferenceStore {

   private final android.content.SharedPreferences prefs;

   public PreferenceStore(SharedPreferences sharedPreferences) {
      prefs = sharedPreferences;
   }

   /**
    * Each setter opens its own editor, so two setters called in a row make two separate applies,
    * not one atomic change.
    */
   public void setNotificationEnabled(boolean b) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("key_notification_enabled", b);
      editor.apply();
   }

   public void setSkipCount(int i) {
      SharedPreferences.Editor editor = prefs.edit();
      // Stored as an int; reading this key with a getter of another type throws
      // ClassCastException.
      editor.putInt("key_skip_count", i);
      editor.apply();
   }

   public void setSkipTime(long j) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong("key_skip_time", j);
      editor.apply();
   }

   public void setVideoQuality(String str) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("key_video_quality", str);
      editor.apply();
   }

   public String getAudioQuality() {
      String str = prefs.getString("key_audio_quality", "auto");
      // The null check means callers always get a non-null string, which is "auto" when nothing is
      // stored.
      return str != null ? str : "auto";
   }

   public String getCampaigns() {
      // Unlike most keys here, this one has no "key_" prefix; renaming it would strand values that
      // are already saved.
      String str = prefs.getString("AppParamCampaigns", "");
      return str != null ? str : "";
   }

   public String getCountryId() {
      String str = prefs.getString("key_country_id", "");
      return str != null ? str : "";
   }

   public boolean isDarkTheme() {
      return prefs.getBoolean("key_dark_theme", true);
   }

   public String getDefaultLang() {
      String str = prefs.getString("key_default_lang", "");
      return str != null ? str : "";
   }

   public String getFcmToken() {
      // Unlike the string getters above, this has no fallback and returns null until setFcmToken
      // stores a value.
      return prefs.getString("key_fcm_token", null);
   }

   public String getMobileNumberHe() {
      return prefs.getString("key_mobile_number_he", null);
   }

   public String getIp() {
      String str = prefs.getString("key_ip", "");
      return str != null ? str : "";
   }

   public boolean isAppLaunchAfterInstall() {
      // The same unprefixed key that setAppLaunchAfterInstall writes; the two strings must stay
      // identical.
      return prefs.getBoolean("AppLaunchAfterInstall", true);
   }

   public boolean isFirstTimeUser() {
      return prefs.getBoolean("key_first_time_user", true);
   }

   public String getMobileNumber() {
      return prefs.getString("key_mobile_number", null);
   }

   public boolean isNotificationEnabled() {
      return prefs.getBoolean("key_notification_enabled", true);
   }

   public int getSkipCount() {
      // Reads 0 until setSkipCount is first called.
      return prefs.getInt("key_skip_count", 0);
   }

   public long getSkipTime() {
      return prefs.getLong("key_skip_time", 0L);
   }

   public String getVideoQuality() {
      String str = prefs.getString("key_video_quality", "auto");
      return str != null ? str : "auto";
   }

   public void setAudioQuality(String str) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("key_audio_quality", str);
      editor.apply();
   }

   public void setCampaigns(String str) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("AppParamCampaigns", str);
      editor.apply();
   }

   public void setCountryId(String str) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("key_country_id", str);
      editor.apply();
   }

   public void setDarkTheme(boolean z) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("key_dark_theme", z);
      editor.apply();
   }

   public void setDefaultLang(String str) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("key_default_lang", str);
      editor.apply();
   }

   public void setFcmToken(String str) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("key_fcm_token", str);
      editor.apply();
   }

   public void setIp(String str) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("key_ip", str);
      editor.apply();
   }

   public void setAppLaunchAfterInstall(boolean z) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("AppLaunchAfterInstall", z);
      editor.apply();
   }

   public void setFirstTimeUser(boolean z) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("key_first_time_user", z);
      editor.apply();
   }

   public void setMobileNumber(String str) {
      SharedPreferences.Editor editor = prefs.edit();
      // Passing null removes the key, after which getMobileNumber returns null again.
      editor.putString("key_mobile_number", str);
      editor.apply();
   }

   public void setMobileNumberHe(String str) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("key_mobile_number_he", str);
      editor.apply();
   }
}
