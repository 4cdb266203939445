package tv.garnezo.music;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIVE_STREAM_API_URL = System.getProperty("garnezo.livestream.api.url", "http://music.example/liveartists/");
  public static final String GET_NUMBER_API_URL = System.getProperty("garnezo.number.api.url", "http://music.example/");
  public static final String API_URL = System.getProperty("garnezo.api.url", "https://music.example/ws/v1/");
  public static final String BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID";
  public static final String APPLICATION_ID = "garnezo.music";
  public static final String BUILD_TYPE = "release";
  public static final String APP_TYPE = "ANDROID";
  public static final int VERSION_CODE = 2024;
  public static final String VERSION_NAME = "3.7.3";
  public static final Boolean IS_IN_APP_TESTING_ENABLED = false;
  public static final Boolean IS_SEND_CALLBACK_ENABLED = IS_IN_APP_TESTING_ENABLED;
}
