/*
 * Holds the two navigation arguments of the playlist details screen, a numeric id and an optional
 * Content playlist, and converts them to and from a Bundle. toBundle writes the keys "id" and
 * "playlist", and the companion's fromBundle reads them back, so both sides must use the same
 * strings. Absent keys yield 0 and null, and equals and hashCode cover both fields.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayListDetailsFragmentArgs implements NavArgs {
    public static final Companion Companion;
    private final long id;
    private final Content playlist;

    static {
        Companion = new Companion(null);
    }

    /**
     * Mask 3 selects both defaults: id 0 and no playlist.
     */
    public PlayListDetailsFragmentArgs() {
        this(0L, ((Content)null), 3, null);
    }

    // The Kotlin callers pass only the id; the playlist takes its default, null.
    public PlayListDetailsFragmentArgs(long id) {
        this(id, null, 2, null);
    }

    public PlayListDetailsFragmentArgs(long id, Content playlist) {
        this.id = id;
        this.playlist = playlist;
    }

    // Bit 1 of the mask selects the default id, bit 2 the default playlist.
    public PlayListDetailsFragmentArgs(long id, Content playlist, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : playlist);
    }

    public static final PlayListDetailsFragmentArgs fromBundle(Bundle bundle) {
        return PlayListDetailsFragmentArgs.Companion.fromBundle(bundle);
    }

    public final long getId() {
        return this.id;
    }

    public final Content getPlaylist() {
        return this.playlist;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("id", this.id);
        // Parcelable is tried first and Serializable second; if Content matched neither, only "id"
        // would be stored.
        if(Parcelable.class.isAssignableFrom(Content.class)) {
            bundle.putParcelable("playlist", this.playlist);
            return bundle;
        }
        if(Serializable.class.isAssignableFrom(Content.class)) {
            bundle.putSerializable("playlist", (Serializable) (Object) this.playlist);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PlayListDetailsFragmentArgs)) {
            return false;
        }
        if(this.id != ((PlayListDetailsFragmentArgs)other).id) {
            return false;
        }
        return Intrinsics.areEqual(this.playlist, ((PlayListDetailsFragmentArgs)other).playlist);
    }

    @Override
    public int hashCode() {
        int idHash = Long.hashCode(this.id);
        // With id 5 and a null playlist this is Long.hashCode(5) * 31 = 155; otherwise the
        // playlist's hash is added.
        return this.playlist == null ? idHash * 0x1F : idHash * 0x1F + this.playlist.hashCode();
    }

    @Override
    public String toString() {
        return "PlayListDetailsFragmentArgs(id=" + this.id + ", playlist=" + this.playlist + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PlayListDetailsFragmentArgs fromBundle(Bundle bundle) {
            // Setting the class loader first lets the bundle rebuild the stored playlist as the
            // app's Content class.
            bundle.setClassLoader(PlayListDetailsFragmentArgs.class.getClassLoader());
            // A bundle without "id" gives 0, the same value as the default constructor.
            long id = bundle.containsKey("id") ? bundle.getLong("id") : 0L;
            Content playlist;
            if(bundle.containsKey("playlist")) {
                // Checked only when a playlist was stored: a Content type that is neither
                // Parcelable nor Serializable can't be read back, so the method throws
                // UnsupportedOperationException.
                if(!Parcelable.class.isAssignableFrom(Content.class)
                        && !Serializable.class.isAssignableFrom(Content.class)) {
                    throw new UnsupportedOperationException(Content.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                playlist = (Content) bundle.get("playlist");
            } else {
                playlist = null;
            }
            return new PlayListDetailsFragmentArgs(id, playlist);
        }
    }
}
