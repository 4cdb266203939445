/*
 * Builds the navigation directions used from the home screens. The playlist, album and artist
 * directions each get their own mutable arguments bundle, and callers fill that bundle before
 * navigating. The tab directions in Companion carry only an action id and no arguments.
 */
package app.home.di;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.navigation.ActionIds;

import ki.StreamQualityOption;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeTabs {
    public static final Companion Companion = new Companion(null);

    public static NavDirections playlistDirections() {
        return withArguments(ActionIds.actionToPlayListDetails);
    }

    public static NavDirections albumDirections() {
        return withArguments(ActionIds.actionToAlbumDetails);
    }

    public static NavDirections artistDirections() {
        return withArguments(ActionIds.actionToArtistDetails);
    }

    /** A direction that keeps one arguments bundle, so the callers' putAll reaches the destination. */
    private static NavDirections withArguments(int actionId) {
        // Each call makes a new bundle, so two directions never share arguments. The anonymous
        // class captures it and returns that same object from every getArguments call.
        Bundle arguments = new Bundle();
        return new NavDirections() {
            @Override
            public int getActionId() {
                return actionId;
            }

            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections contentDetails() {
            // Always leads to the playlist details action, whatever kind of content is shown.
            return playlistDirections();
        }

        public final NavDirections homeTab() {
            // ActionOnlyNavDirections returns an empty bundle, so this tab destination receives no
            // arguments.
            return new androidx.navigation.ActionOnlyNavDirections(StreamQualityOption.HOME_TAB);
        }

        public final NavDirections libraryTab() {
            return new androidx.navigation.ActionOnlyNavDirections(StreamQualityOption.LIBRARY_TAB);
        }

        public final NavDirections profileTab() {
            return new androidx.navigation.ActionOnlyNavDirections(StreamQualityOption.PROFILE_TAB);
        }

        public final NavDirections searchTab() {
            return new androidx.navigation.ActionOnlyNavDirections(StreamQualityOption.SEARCH_TAB);
        }
    }
}
