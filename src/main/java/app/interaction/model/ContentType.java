/*
 * Stands for a kind of content as one of four singleton subclasses. Each one fixes the lowercase
 * string that getValue returns. Code can compare kinds by their INSTANCE reference, or send the
 * string wherever a plain value is needed.
 */
package app.interaction.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ContentType {
    private final String label;

    private ContentType(String str) {
        this.label = str;
    }

    /**
     * Each subclass calls this overload, passing a null marker, to set its label.
     */
    public ContentType(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    public final String getValue() {
        return this.label;
    }

    public static final class Album extends ContentType {
        public static final Album INSTANCE = new Album();

        private Album() {
            super("album", null);
        }
    }

    public static final class Artist extends ContentType {
        public static final Artist INSTANCE = new Artist();

        private Artist() {
            super("artist", null);
        }
    }

    public static final class Playlist extends ContentType {
        public static final Playlist INSTANCE = new Playlist();

        private Playlist() {
            super("playlist", null);
        }
    }

    public static final class Track extends ContentType {
        public static final Track INSTANCE = new Track();

        private Track() {
            // The label is "fulltrack", not the class name in lowercase, so code matching on
            // getValue must use this exact string.
            super("fulltrack", null);
        }
    }
}
