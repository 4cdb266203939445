package res;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class StringRes {
    public static final int error_message_suffix = R.string.txt_try_again;
    public static final int ok = R.string.ok;
    public static final int totalAudioLabel = R.string.txt_songs;
    public static final int totalFollowersLabel = R.string.txt_followers;

    private StringRes() {
    }
}
