package res;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class StyleableRes {
    public static final int[] FavoriteButton = R.styleable.FavoriteButton;
    public static final int favoriteBackground = R.styleable.FavoriteButton_favoriteBackground;
    public static final int favoriteState = R.styleable.FavoriteButton_favoriteState;

    private StyleableRes() {
    }
}
