/*
 * Builds the navigation actions that leave the album details screen. The private
 * ActionAlbumToAllTracks carries a content id, title, contentOf label and category id, and turns
 * them into a Bundle when navigation asks for its arguments. The companion creates it after
 * null-checking the two strings, and the static methods forward to the companion. A second action,
 * which takes no arguments, is exposed the same way.
 */
package app.navigation2;

import android.os.Bundle;

import navgraph.ActionIds;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetailsFragmentDirections {
    /**
     * Value object for one navigation step: two instances with the same four arguments are equal,
     * and the action id, fixed from ActionIds.albumToAllTracks, is left out of equals and
     * hashCode.
     */
    private static final class ActionAlbumToAllTracks implements NavDirections {
        private final long contentId;
        private final String title;
        private final String contentOf;
        private final long categoryId;
        private final int actionId;

        public ActionAlbumToAllTracks(long contentId, String title, String contentOf, long categoryId) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(contentOf, "contentOf");
            this.contentId = contentId;
            this.title = title;
            this.contentOf = contentOf;
            this.categoryId = categoryId;
            this.actionId = ActionIds.albumToAllTracks;
        }

        @Override
        public Bundle getArguments() {
            // The bundle keys must match the argument names the target screen reads; categoryId is
            // always written, as 0 when the caller gave none.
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
            if(!(other instanceof ActionAlbumToAllTracks)) {
                return false;
            }
            if(this.contentId != ((ActionAlbumToAllTracks)other).contentId) {
                return false;
            }
            if(!Intrinsics.areEqual(this.title, ((ActionAlbumToAllTracks)other).title)) {
                return false;
            }
            return Intrinsics.areEqual(this.contentOf, ((ActionAlbumToAllTracks)other).contentOf) ? this.categoryId == ((ActionAlbumToAllTracks)other).categoryId : false;
        }

        @Override
        public int hashCode() {
            // Example: contentId 1, title "a", contentOf "b" and categoryId 0 give
            // ((1*31+97)*31+98)*31+0 = 126046.
            return ((Long.hashCode(this.contentId) * 0x1F + this.title.hashCode()) * 0x1F + this.contentOf.hashCode()) * 0x1F + Long.hashCode(this.categoryId);
        }

        @Override
        public String toString() {
            return "ActionAlbumDetailsFragmentToAllTracksFragment(contentId=" + this.contentId + ", title=" + this.title + ", contentOf=" + this.contentOf + ", categoryId=" + this.categoryId + ')';
        }
    }

    public static final Companion Companion;

    // Static forms of the companion's actions, as Kotlin callers name them.
    public static NavDirections actionToAllTracks(long contentId, String title, String contentOf) {
        // Passing 0L here gives the same result as the $default helper with bit 8 set.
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

        // Bit 8 of the mask means categoryId was left at its default (0).
        public static NavDirections actionToAllTracks$default(Companion companion, long contentId, String title, String contentOf, long categoryId, int mask, Object marker) {
            if((mask & 8) != 0) {
                categoryId = 0L;
            }
            return companion.actionToAllTracks(contentId, title, contentOf, categoryId);
        }

        public final NavDirections actionToAllTracks(long contentId, String title, String contentOf, long categoryId) {
            // A null title or contentOf fails here with an exception naming the parameter, before
            // any action is built.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(contentOf, "contentOf");
            return new ActionAlbumToAllTracks(contentId, title, contentOf, categoryId);
        }

        public final NavDirections actionWithoutArgs() {
            // Delegates to ActionOnlyDirectionsHolder instead of building an action here.
            return ActionOnlyDirectionsHolder.factory.create();
        }
    }

}
