/*
 * Holds the two navigation arguments of the album details screen, a numeric id and an optional
 * Content album, and moves them to and from a Bundle. toBundle writes them under the keys "id" and
 * "album", and the companion's fromBundle reads the same keys back, so the key strings must stay
 * in step on both sides. Missing keys fall back to the defaults 0 and null, and equality compares
 * both fields.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetailsFragmentArgs implements NavArgs {
    public static final Companion Companion;
    private final long id;
    private final Content album;

    static {
        Companion = new Companion(null);
    }

    /**
     * Mask 3 sets both bits, so this gives id 0 and a null album.
     */
    public AlbumDetailsFragmentArgs() {
        this(0L, ((Content)null), 3, null);
    }

    // The Kotlin callers pass only the id; the album takes its default, null.
    public AlbumDetailsFragmentArgs(long id) {
        this(id, null, 2, null);
    }

    public AlbumDetailsFragmentArgs(long id, Content album) {
        this.id = id;
        this.album = album;
    }

    // Bit 1 of the mask selects the default id, bit 2 the default album.
    public AlbumDetailsFragmentArgs(long id, Content album, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : album);
    }

    public static final AlbumDetailsFragmentArgs fromBundle(Bundle bundle) {
        return AlbumDetailsFragmentArgs.Companion.fromBundle(bundle);
    }

    public final Content getAlbum() {
        return this.album;
    }

    public final long getId() {
        return this.id;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("id", this.id);
        // The album goes in as a Parcelable when Content implements that interface, else as a
        // Serializable; if Content were neither, the bundle would hold only the id.
        if(Parcelable.class.isAssignableFrom(Content.class)) {
            bundle.putParcelable("album", this.album);
            return bundle;
        }
        if(Serializable.class.isAssignableFrom(Content.class)) {
            bundle.putSerializable("album", (Serializable) (Object) this.album);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AlbumDetailsFragmentArgs)) {
            return false;
        }
        if(this.id != ((AlbumDetailsFragmentArgs)other).id) {
            return false;
        }
        return Intrinsics.areEqual(this.album, ((AlbumDetailsFragmentArgs)other).album);
    }

    @Override
    public int hashCode() {
        int idHash = Long.hashCode(this.id);
        // With id 2 and no album this is Long.hashCode(2) * 31 = 62; a non-null album adds its own
        // hash to that.
        return this.album == null ? idHash * 0x1F : idHash * 0x1F + this.album.hashCode();
    }

    @Override
    public String toString() {
        return "AlbumDetailsFragmentArgs(id=" + this.id + ", album=" + this.album + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AlbumDetailsFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set before reading, so the stored album can be rebuilt as the
            // app's Content type.
            bundle.setClassLoader(AlbumDetailsFragmentArgs.class.getClassLoader());
            long id = bundle.containsKey("id") ? bundle.getLong("id") : 0L;
            Content album;
            if(bundle.containsKey("album")) {
                // This is reached only when the key exists: a Content type that is neither
                // Parcelable nor Serializable could not be read back, so the method throws instead
                // of returning.
                if(!Parcelable.class.isAssignableFrom(Content.class)
                        && !Serializable.class.isAssignableFrom(Content.class)) {
                    throw new UnsupportedOperationException(Content.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                album = (Content) bundle.get("album");
            } else {
                album = null;
            }
            return new AlbumDetailsFragmentArgs(id, album);
        }
    }
}
