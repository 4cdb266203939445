/*
 * Re-exports three navigation action ids from R, each under two names; the private constructor
 * leaves the class with no instances.
 */
package app.navigation;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ActionIds {
    public static final int actionToAlbumDetails = R.id.action_to_album_details;
    public static final int actionToArtistDetails = R.id.action_to_artist_details;
    public static final int actionToPlayListDetails = R.id.action_to_playlist_details;
    /**
     * Aliases: firstAction equals actionToAlbumDetails, secondAction equals actionToArtistDetails
     * and thirdAction equals actionToPlayListDetails.
     */
    public static final int firstAction = R.id.action_to_album_details;
    public static final int secondAction = R.id.action_to_artist_details;
    public static final int thirdAction = R.id.action_to_playlist_details;
    private ActionIds() {
    }
}
