/*
 * Each constant is an R.dimen resource id, not a size; convert it to pixels through Resources, for
 * example with getDimensionPixelSize.
 */
package dimens;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DimenResources {
    public static final int dialog_inset = R.dimen.dialog_inset;
    public static final int endMargin = R.dimen.end_margin;
    public static final int playerHeight = R.dimen.player_height;
    public static final int snackbarIconPadding = R.dimen.snackbar_drawable_padding;

    private DimenResources() {
    }
}
