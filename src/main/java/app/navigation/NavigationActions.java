/*
 * Builds navigation directions that carry only an action id and no arguments, through one shared
 * factory. Three static helpers forward to it for the playlist, album and artist detail actions;
 * the first, second and third actions are reached through the factory field itself.
 */
package app.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavigationActions {

    /**
     * Built once with a null marker, which the constructor ignores; every static helper below goes
     * through this object.
     */
    public static final NavigationActionFactory factory = new NavigationActionFactory(null);

    public static NavDirections actionToPlayListDetails() {
        return factory.actionToPlayListDetails();
    }

    public static NavDirections actionToAlbumDetails() {
        return factory.actionToAlbumDetails();
    }

    public static NavDirections actionToArtistDetails() {
        return factory.actionToArtistDetails();
    }

    public static final class NavigationActionFactory {
        private NavigationActionFactory() {

        }

        public NavigationActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionFirst() {
            // ActionOnlyNavDirections holds just the id, so the destination receives an empty
            // argument bundle.
            return new ActionOnlyNavDirections(ActionIds.firstAction);
        }

        public final NavDirections actionSecond() {
            return new ActionOnlyNavDirections(ActionIds.secondAction);
        }

        public final NavDirections actionThird() {
            return new ActionOnlyNavDirections(ActionIds.thirdAction);
        }

        public final NavDirections actionToPlayListDetails() {
            return new ActionOnlyNavDirections(ActionIds.actionToPlayListDetails);
        }

        public final NavDirections actionToAlbumDetails() {
            return new ActionOnlyNavDirections(ActionIds.actionToAlbumDetails);
        }

        public final NavDirections actionToArtistDetails() {
            return new ActionOnlyNavDirections(ActionIds.actionToArtistDetails);
        }
    }

}
