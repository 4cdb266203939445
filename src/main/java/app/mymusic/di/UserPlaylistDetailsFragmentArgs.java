/*
 * Holds the single required playlist argument for the user playlist details screen as NavArgs. The
 * companion's fromBundle rebuilds it from a Bundle and rejects a missing key, an unsupported type
 * or a null value. Equality, hashing and toString depend only on the playlist.
 */
package app.mymusic.di;

import android.os.Bundle;
import android.os.Parcelable;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserPlaylistDetailsFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final Content playlist;

    /**
     * Null is rejected here, so playlist is never null afterwards, which hashCode relies on.
     */
    public UserPlaylistDetailsFragmentArgs(Content playlist) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        this.playlist = playlist;
    }

    /**
     * Static shortcut that forwards to the companion's fromBundle.
     */
    public static final UserPlaylistDetailsFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final Content getPlaylist() {
        return this.playlist;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPlaylistDetailsFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlist, ((UserPlaylistDetailsFragmentArgs) obj).playlist)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.playlist.hashCode();
    }

    public String toString() {
        return "UserPlaylistDetailsFragmentArgs(playlist=" + this.playlist + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UserPlaylistDetailsFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before reading so the Bundle can unparcel the Content value with this class's
            // loader.
            bundle.setClassLoader(UserPlaylistDetailsFragmentArgs.class.getClassLoader());
            // Key presence is checked first, so an absent key and a key mapped to null give
            // different messages.
            if (!bundle.containsKey("playlist")) {
                throw new IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(Content.class) && !Serializable.class.isAssignableFrom(Content.class)) {
                throw new UnsupportedOperationException(Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // bundle.get is untyped, so the result is cast; a key present with a null value
                // reaches the throw below.
                Content content = (Content) bundle.get("playlist");
                if (content != null) {
                    return new UserPlaylistDetailsFragmentArgs(content);
                }
                throw new IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
