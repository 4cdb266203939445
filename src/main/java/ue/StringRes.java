/*
 * Gives the ue package plain int aliases for some R.string ids; it holds no logic and has only a
 * private constructor.
 */
package ue;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class StringRes {
    /**
     * Field names often differ from resource names, for example backPressExitMessage is
     * R.string.press_back_again_to_exit, so search by the right-hand side when a resource changes.
     */
    public static final int ERROR_EMPTY_NAME = R.string.playlist_name_empty_error;
    public static final int backPressExitMessage = R.string.press_back_again_to_exit;
    public static final int ok = R.string.ok;
    public static final int please_select_package_to_proceed = R.string.please_select_package_to_proceed;
    public static final int songsLabel = R.string.txt_songs;
    public static final int txt_btn_ok = R.string.txt_btn_ok;
    public static final int txt_invalid_msisdn = R.string.txt_invalid_msisdn;
    public static final int txt_mobile_billing = R.string.txt_mobile_billing;
    public static final int txt_mobile_linking = R.string.txt_mobile_linking;
    public static final int txt_other = R.string.txt_other;

    private StringRes() {
    }
}
