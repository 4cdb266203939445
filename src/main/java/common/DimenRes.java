package common;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DimenRes {
    public static final int defaultImage = R.drawable.ic_square_placeholder;

    private DimenRes() {
    }
}
