package views;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ViewIds {
    public static final int startDestination = R.id.myMusicFragment;
    private ViewIds() {
    }
}
