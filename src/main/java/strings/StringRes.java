package strings;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class StringRes {
    public static final int playlist_name_empty_error = R.string.playlist_name_empty_error;
    public static final int txt_btn_ok = R.string.txt_btn_ok;

    private StringRes() {
    }
}
