package actions;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ActionIds {
    public static final int startDestination = R.id.settingsFragment;
    /**
     * The dashboard selects this item in onUpdate, the subscribe hand-off of the fragments'
     * subscribe sheet, so it is the subscription tab.
     */
    public static final int home = R.id.subscriptionGraph;
    private ActionIds() {
    }
}
