/*
 * Copies four string ids into constants under their R names; the private constructor stops
 * instances from being made.
 */
package common;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class StringRes {
    public static final int toolbar_link_account = R.string.toolbar_link_account;
    public static final int txt_btn_ok = R.string.txt_btn_ok;
    public static final int txt_link_account_subtitle = R.string.txt_link_account_subtitle;
    public static final int txt_mobile_login_subtitle = R.string.txt_mobile_login_subtitle;

    private StringRes() {
    }
}
