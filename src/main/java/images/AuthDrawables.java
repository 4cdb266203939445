package images;

import tv.garnezo.music.R;

/**
 * Drawable ids of the login screen, handed on from the app's R (the login image is a placeholder).
 */
public final class AuthDrawables {
    public static final int loginImage = R.drawable.img_placeholder;

    private AuthDrawables() {
    }
}
