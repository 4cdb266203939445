package app.navigation2;

import android.os.Bundle;

import navgraph.ActionIds;

import w0.a_2;
import w0.m_2;

import xm.f_2;
import xm.j_2;

public final class PlayListDetailsFragmentDirections {
    /**
     * Action to the all-tracks screen. b() returns ActionIds.playListToAllTracks.
     */
    private static final class ActionPlayListToAllTracks implements m_2 {
        private final long contentId;
        private final String title;
        private final String contentOf;
        private final long categoryId;
        private final int actionId;

        public ActionPlayListToAllTracks(long contentId, String title, String contentOf, long categoryId) {
            j_2.f(title, "title");
            j_2.f(contentOf, "contentOf");
            this.contentId = contentId;
            this.title = title;
            this.contentOf = contentOf;
            this.categoryId = categoryId;
            this.actionId = ActionIds.playListToAllTracks;
        }

        @Override
        public Bundle a() {
            // The keys match the argument names, and all four arguments are always written.
            Bundle bundle = new Bundle();
            bundle.putLong("contentId", this.contentId);
            bundle.putString("title", this.title);
            bundle.putString("contentOf", this.contentOf);
            bundle.putLong("categoryId", this.categoryId);
            return bundle;
        }

        @Override
        public int b() {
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
            if(!j_2.a(this.title, ((ActionPlayListToAllTracks)other).title)) {
                return false;
            }
            return j_2.a(this.contentOf, ((ActionPlayListToAllTracks)other).contentOf) ? this.categoryId == ((ActionPlayListToAllTracks)other).categoryId : false;
        }

        @Override
        public int hashCode() {
            // title and contentOf must be non-null here, because they are hashed directly.
            return ((Long.hashCode(this.contentId) * 0x1F + this.title.hashCode()) * 0x1F + this.contentOf.hashCode()) * 0x1F + Long.hashCode(this.categoryId);
        }

        @Override
        public String toString() {
            return "ActionPlayListDetailsFragmentToAllTracksFragment(contentId=" + this.contentId + ", title=" + this.title + ", contentOf=" + this.contentOf + ", categoryId=" + this.categoryId + ')';
        }
    }

    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }

        /**
         * categoryId has no default in this class, so every caller passes it.
         */
        public final m_2 actionToAllTracks(long contentId, String title, String contentOf, long categoryId) {
            j_2.f(title, "title");
            j_2.f(contentOf, "contentOf");
            return new ActionPlayListToAllTracks(contentId, title, contentOf, categoryId);
        }

        public final m_2 actionWithoutArgs() {
            // Built from ActionIds.playListWithoutArgs alone, with no arguments attached.
            return new a_2(ActionIds.playListWithoutArgs);
        }
    }

}
