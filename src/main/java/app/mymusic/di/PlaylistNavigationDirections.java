/*
 * Builds the navigation action to the playlists destination; the action carries no arguments, only
 * the destination id from ViewIds.playlists.
 */
package app.mymusic.di;

import ui.ViewIds;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaylistNavigationDirections {
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        /**
         * The static Companion field is created through this marker-taking constructor.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections toPlaylistsAction() {
            return new ActionOnlyNavDirections(ViewIds.playlists);
        }
    }
}
