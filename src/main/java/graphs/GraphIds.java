package graphs;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class GraphIds {
    public static final int startDestination = R.id.homeFragment;
    private GraphIds() {
    }
}
