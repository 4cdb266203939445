package dashboard;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DashboardIds {
    public static final int homeTab = R.id.homeFragment;
    public static final int subscriptionTab = R.id.subscriptionGraph;
    private DashboardIds() {
    }
}
