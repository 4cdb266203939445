package ue;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DimenRes {
    public static final int placeholderImage = R.drawable.playlist_placeholder;
    public static final int small = R.drawable.ic_square_placeholder;

    private DimenRes() {
    }
}
