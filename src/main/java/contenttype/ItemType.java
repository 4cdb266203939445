/*
 * Gives two singleton item kinds, artist and album. Each is a final subclass whose static
 * initializer builds its single INSTANCE with a fixed label, read back through getLabel().
 */
package contenttype;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ItemType {
    private final String label;

    private ItemType(String label) {
        this.label = label;
    }

    /**
     * The marker parameter is unused; this constructor only forwards to the private one so
     * subclasses can call it, and both singletons pass null.
     */
    public ItemType(String label, DefaultConstructorMarker marker) {
        this(label);
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class ArtistItem extends ItemType {
        public static final ArtistItem INSTANCE;

        private ArtistItem() {
            super("artist", (DefaultConstructorMarker)null);
        }

        static {
            ArtistItem instance = new ArtistItem();
            INSTANCE = instance;
        }
    }

    public static final class AlbumItem extends ItemType {
        public static final AlbumItem INSTANCE;

        private AlbumItem() {
            super("album", (DefaultConstructorMarker)null);
        }

        static {
            AlbumItem instance = new AlbumItem();
            INSTANCE = instance;
        }
    }
}
