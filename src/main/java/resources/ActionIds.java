/*
 * Re-exports four R.id values. ACTION_TO_ALBUM_DETAILS is the same id
 * NavigationDirections.albumDetails wraps, so both name one action.
 */
package resources;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ActionIds {
    public static final int ACTION_ONLY = R.id.action_only;
    public static final int ACTION_TO_ALBUM_DETAILS = R.id.action_to_album_details;
    public static final int ACTION_TO_ALL_TRACKS = R.id.action_to_all_tracks;
    public static final int ACTION_TO_SELF = R.id.action_to_self;

    private ActionIds() {
    }
}
