package tv.garnezo.music.models;

import android.content.Context;

/**
 * App-wide values and state flags of the older screens: the current activity, the public IP last
 * reported by the server, the id now playing and which tab the bottom navigation opens first.
 */
public class Constants {

    public static Context gContext = null;

    public static String publicIP = "";
    public static boolean publicIpChanged = false;

    public static long nowPlaying = 0;

    public static boolean isOfflineMode = false;

    public static boolean setHomeFragmentAsDefault = false;
    public static boolean setSearchFragmentAsDefault = false;
    public static boolean setMyMusicFragmentAsDefault = false;
    public static boolean setMyAccountFragmentAsDefault = false;
    public static boolean setOfflineFragmentInMyMusicFragment = false;

    public static final String DOWNLOAD_SONG_DATA = "download_song_data";

    public static class TYPES {
        public static final String CONTENT = "content";
    }

    public static class Configurations {
        public static final int START_INDEX = 0;
        public static final int FETCH_SIZE = 20;
    }

    /**
     * How a section lays out its items; value is the viewAs string the server sends.
     */
    public enum VIEWAS {
        RECTANGLE("RECTANGLE"),
        CIRCLE("CIRCLE"),
        SQUARE("SQUARE"),
        SMALL_SQUARE("SMALL_SQUARE");

        private final String value;

        VIEWAS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
