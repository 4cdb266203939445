package app.mymusic.di;

import ui.ViewIds;
import w0.ActionOnlyNavDirections;
import w0.NavDirections;
import xm.DefaultConstructorMarker;

/**
 * Holds navigation actions out of the playlist graph.
 */
public final class PlaylistNavigationDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Action with no arguments that goes to the destination with id ViewIds.playlists.
         */
        public final NavDirections toPlaylistsAction() {
            return new ActionOnlyNavDirections(ViewIds.playlists);
        }
    }
}
