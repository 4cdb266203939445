package res;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DrawableRes {
    public static final int favoriteBackground = R.drawable.favorite_background;

    private DrawableRes() {
    }
}
