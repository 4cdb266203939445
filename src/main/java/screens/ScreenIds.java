package screens;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ScreenIds {
    public static final int startDestination = R.id.searchFragment;
    private ScreenIds() {
    }
}
