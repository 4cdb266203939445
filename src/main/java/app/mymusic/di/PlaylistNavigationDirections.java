package app.mymusic.di;

import ui.ViewIds;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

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
