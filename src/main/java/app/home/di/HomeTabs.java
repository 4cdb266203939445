package app.home.di;

import w0.m_2;

import ki.StreamQualityOption;

import xm.f_2;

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

        public final m_2 homeTab() {
            return new w0.a_2(StreamQualityOption.HOME_TAB);
        }

        public final m_2 libraryTab() {
            return new w0.a_2(StreamQualityOption.LIBRARY_TAB);
        }

        public final m_2 profileTab() {
            return new w0.a_2(StreamQualityOption.PROFILE_TAB);
        }

        public final m_2 searchTab() {
            return new w0.a_2(StreamQualityOption.SEARCH_TAB);
        }
    }
}
