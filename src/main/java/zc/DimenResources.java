package zc;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DimenResources {
    public static final int DIALOG_INSET = R.dimen.dialog_inset;
    public static final int playerBottomMargin = R.dimen.player_height;

    private DimenResources() {
    }
}
