package dimens;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DimenRes {
    public static final int imageSize = R.drawable.ic_wide_placeholder;

    private DimenRes() {
    }
}
