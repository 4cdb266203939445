package resources;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class IdRes {
    public static final int auth_nav_graph = R.id.auth_nav_graph;

    private IdRes() {
    }
}
