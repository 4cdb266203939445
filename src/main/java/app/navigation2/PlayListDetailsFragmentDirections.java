/*
 * Builds the navigation actions that leave the playlist details screen. ActionPlayListToAllTracks
 * holds a content id, title, contentOf label and category id and supplies them as a Bundle under
 * matching keys. The companion creates it after rejecting null strings, and the static methods
 * forward to the companion. actionWithoutArgs wraps ActionIds.playListWithoutArgs in a plain
 * ActionOnlyNavDirections.
 */
package app.navigation2;

import android.os.Bundle;

import navgraph.ActionIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayListDetailsFragmentDirections {
    /**
     * Two actions with equal arguments compare equal; the action id from
     * ActionIds.playListToAllTracks is fixed and takes no part in equals or hashCode.
     */
    private static final class ActionPlayListToAllTracks implements NavDirections {
        private final long contentId;
        private final String title;
        private final String contentOf;
        private final long categoryId;
        private final int actionId;

        public ActionPlayListToAllTracks(long contentId, String title, String contentOf, long categoryId) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(contentOf, "contentOf");
            this.contentId = contentId;
            this.title = title;
            this.contentOf = contentOf;
            this.categoryId = categoryId;
            this.actionId = ActionIds.playListToAllTracks;
        }

        @Override
        public Bundle getArguments() {
            // The four keys must match the argument names the destination reads; categoryId is
            // always present, 0 when the caller used the three-argument form.
            Bundle bundle = new Bundle();
            bundle.putLong("contentId", this.contentId);
            bundle.putString("title", this.title);
            bundle.putString("contentOf", this.contentOf);
            bundle.putLong("categoryId", this.categoryId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof ActionPlayListToAllTracks)) {
                return false;
            }
            if(this.contentId != ((ActionPlayListToAllTracks)other).contentId) {
                return false;
            }
            if(!Intrinsics.areEqual(this.title, ((ActionPlayListToAllTracks)other).title)) {
                return false;
            }
            return Intrinsics.areEqual(this.contentOf, ((ActionPlayListToAllTracks)other).contentOf) ? this.categoryId == ((ActionPlayListToAllTracks)other).categoryId : false;
        }

        @Override
        public int hashCode() {
            // Example: contentId 2, title "x", contentOf "y" and categoryId 3 give
            // ((2*31+120)*31+121)*31+3 = 178656.
            return ((Long.hashCode(this.contentId) * 0x1F + this.title.hashCode()) * 0x1F + this.contentOf.hashCode()) * 0x1F + Long.hashCode(this.categoryId);
        }

        @Override
        public String toString() {
            return "ActionPlayListDetailsFragmentToAllTracksFragment(contentId=" + this.contentId + ", title=" + this.title + ", contentOf=" + this.contentOf + ", categoryId=" + this.categoryId + ')';
        }
    }

    public static final Companion Companion;

    // Static forms of the companion's actions, as Kotlin callers name them.
    public static NavDirections actionToAllTracks(long contentId, String title, String contentOf) {
        // A missing categoryId becomes 0 here, since this class has no $default helper.
        return Companion.actionToAllTracks(contentId, title, contentOf, 0L);
    }

    public static NavDirections actionToAllTracks(long contentId, String title, String contentOf, long categoryId) {
        return Companion.actionToAllTracks(contentId, title, contentOf, categoryId);
    }

    public static NavDirections actionWithoutArgs() {
        return Companion.actionWithoutArgs();
    }

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToAllTracks(long contentId, String title, String contentOf, long categoryId) {
            // A null title or contentOf fails here with an exception naming the parameter.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(contentOf, "contentOf");
            return new ActionPlayListToAllTracks(contentId, title, contentOf, categoryId);
        }

        public final NavDirections actionWithoutArgs() {
            // ActionOnlyNavDirections carries only the action id and gives an empty Bundle of
            // arguments.
            return new ActionOnlyNavDirections(ActionIds.playListWithoutArgs);
        }
    }

}
