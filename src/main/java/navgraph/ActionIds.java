package navgraph;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ActionIds {
    public static final int albumToAllTracks = R.id.albumToAllTracks;
    public static final int playListToAllTracks = R.id.playListToAllTracks;
    public static final int playListWithoutArgs = R.id.playListWithoutArgs;

    private ActionIds() {
    }
}
