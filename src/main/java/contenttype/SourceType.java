/*
 * Lists four content sources as singleton subclasses: content, playlist, artist and album. Each
 * holds a fixed label string, set once in its static initializer and exposed through getLabel().
 */
package contenttype;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SourceType {
    private final String label;

    private SourceType(String label) {
        this.label = label;
    }

    /**
     * Forwarding constructor whose marker argument is never read; every nested subclass passes
     * null for it.
     */
    public SourceType(String label, DefaultConstructorMarker marker) {
        this(label);
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class ContentSource extends SourceType {
        public static final ContentSource INSTANCE;

        private ContentSource() {
            // The label "content" matches the one CategoryType.ContentCategory uses, so the string
            // alone cannot tell the two types apart.
            super("content", (DefaultConstructorMarker)null);
        }

        static {
            ContentSource instance = new ContentSource();
            INSTANCE = instance;
        }
    }

    public static final class PlaylistSource extends SourceType {
        public static final PlaylistSource INSTANCE;

        private PlaylistSource() {
            super("playlist", (DefaultConstructorMarker)null);
        }

        static {
            PlaylistSource instance = new PlaylistSource();
            INSTANCE = instance;
        }
    }

    public static final class ArtistSource extends SourceType {
        public static final ArtistSource INSTANCE;

        private ArtistSource() {
            // "artist" and "album" repeat the labels of ItemType's singletons. Code that maps
            // labels back to objects must therefore also know which hierarchy it expects.
            super("artist", (DefaultConstructorMarker)null);
        }

        static {
            ArtistSource instance = new ArtistSource();
            INSTANCE = instance;
        }
    }

    public static final class AlbumSource extends SourceType {
        public static final AlbumSource INSTANCE;

        private AlbumSource() {
            super("album", (DefaultConstructorMarker)null);
        }

        static {
            AlbumSource instance = new AlbumSource();
            INSTANCE = instance;
        }
    }
}
