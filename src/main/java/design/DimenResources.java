package design;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DimenResources {
    public static final int STROKE_WIDTH = R.dimen.stroke_width;

    private DimenResources() {
    }
}
