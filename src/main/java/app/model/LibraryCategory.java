/*
 * Names two library categories as singleton subclasses whose getName returns a fixed label,
 * "LIKES" or "RECENTLY PLAYED".
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LibraryCategory {
    private final String name;

    /**
     * Private; subclasses go through the public constructor below, which ignores its marker
     * argument.
     */
    private LibraryCategory(String str) {
        this.name = str;
    }

    // Used by the nested categories, which pass null as the marker
    public LibraryCategory(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    /**
     * Returns the label exactly as given, upper case and the space in "RECENTLY PLAYED" included,
     * so text comparisons must match it exactly.
     */
    public final String getName() {
        return this.name;
    }


    public static final class LikesCategory extends LibraryCategory {

        public static final LikesCategory instance;

        static {
            // Created once at class initialization, so every reference to instance sees the same
            // object.
            LikesCategory likesCategory = new LikesCategory();
            instance = likesCategory;
        }
        private LikesCategory() {
            super("LIKES", null);
        }
    }

    public static final class RecentlyPlayedCategory extends LibraryCategory {

        public static final RecentlyPlayedCategory instance;

        static {
            RecentlyPlayedCategory recentlyPlayedCategory = new RecentlyPlayedCategory();
            instance = recentlyPlayedCategory;
        }

        private RecentlyPlayedCategory() {
            super("RECENTLY PLAYED", null);
        }
    }
}
