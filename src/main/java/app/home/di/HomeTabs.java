package app.home.di;

import androidx.navigation.NavDirections;

import ki.StreamQualityOption;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Factory for the navigation destinations of the four main tabs; each call returns a new action
 * object.
 */
public final class HomeTabs {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(f_2 marker) {
            this();
        }

        public final NavDirections homeTab() {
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
