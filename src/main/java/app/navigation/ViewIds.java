package app.navigation;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ViewIds {
    public static final int bottomNavigation = R.id.bottomNavigation;
    public static final int primaryFragmentContainer = R.id.primaryFragmentContainer;
    public static final int secondaryFragmentContainer = R.id.secondaryFragmentContainer;

    private ViewIds() {
    }
}
