package ki;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R: the bottom navigation tabs HomeTabs navigates to.
 */
public final class StreamQualityOption {
    public static final int HOME_TAB = R.id.homeFragment;
    public static final int LIBRARY_TAB = R.id.myMusicFragment;
    public static final int PROFILE_TAB = R.id.settingsFragment;
    public static final int SEARCH_TAB = R.id.searchFragment;

    private StreamQualityOption() {
    }
}
