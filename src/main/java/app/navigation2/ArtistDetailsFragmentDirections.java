/*
 * Builds the navigation actions that leave the artist details screen: to itself with another id,
 * to album details, and to the all-tracks list. Callers go through the shared factory or the
 * static wrappers. Each action object pairs a fixed action id from ActionIds with a Bundle built
 * on demand in getArguments. The all-tracks action writes the same four keys that
 * AllTracksFragmentArgs reads, and the self action writes the "id" key that
 * ArtistDetailsFragmentArgs reads, so what is sent here parses on the receiving side.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.io.Serializable;

import resources.ActionIds;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDetailsFragmentDirections {
  /**
   * Factory for constructing the artist details directions.
   */
  public static final ArtistDetailsFragmentDirectionsFactory factory = new ArtistDetailsFragmentDirectionsFactory();

  // Static forms of the factory's actions, as Kotlin callers name them (album and categoryId
  // take their defaults, null and 0).
  public static NavDirections actionToSelf(long id) {
    return factory.actionToSelf(id);
  }

  /**
   * Passes null for the album, so the resulting bundle holds the id plus, when Content is
   * Parcelable or Serializable, a null album entry.
   */
  public static NavDirections actionToAlbumDetails(long id) {
    return factory.actionToAlbumDetails(id, null);
  }

  public static NavDirections actionToAllTracks(long contentId, String title, String contentOf) {
    // Always sends categoryId 0, the same value the receiving parser would use if the key were
    // absent.
    return factory.actionToAllTracks(contentId, title, contentOf, 0L);
  }

  private static final class ActionToSelf implements NavDirections {
    private final long id;

    private final int actionId;

    /**
     * actionId is fixed per class; only the arguments differ between instances.
     */
    public ActionToSelf(long id) {
      this.id = id;
      this.actionId = ActionIds.ACTION_TO_SELF;
    }

    public ActionToSelf() {
      this(0L);
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller that changes it leaves this action
      // untouched.
      Bundle bundle = new Bundle();
      bundle.putLong("id", this.id);
      return bundle;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ActionToSelf)) {
        return false;
      }
      ActionToSelf that = (ActionToSelf) other;
      if (!(id == that.id)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return ((Long.hashCode(id)));
    }

    @Override
    public String toString() {
      return "ActionArtistDetailsFragmentSelf(id=" + id + ')';
    }
  }

  private static final class ActionToAlbumDetailsFragment implements NavDirections {
    private final long id;

    private final Content album;

    private final int actionId;

    public ActionToAlbumDetailsFragment(long id, Content album) {
      this.id = id;
      this.album = album;
      this.actionId = ActionIds.ACTION_TO_ALBUM_DETAILS;
    }

    public ActionToAlbumDetailsFragment() {
      this(0, null);
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putLong("id", this.id);
      // The Bundle method is chosen from the declared type of Content, not from the runtime value.
      // If Content implements neither interface, the album key is left out and only "id" is sent.
      if (Parcelable.class.isAssignableFrom(Content.class)) {
        bundle.putParcelable("album", (Parcelable) this.album);
      } else if (Serializable.class.isAssignableFrom(Content.class)) {
        bundle.putSerializable("album", (Serializable) (Object) this.album);
      }
      return bundle;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ActionToAlbumDetailsFragment)) {
        return false;
      }
      ActionToAlbumDetailsFragment that = (ActionToAlbumDetailsFragment) other;
      if (!(id == that.id)) {
        return false;
      }
      // areEqual treats two null albums as equal.
      if (!Intrinsics.areEqual(album, that.album)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null album adds 0, so with id 7 and no album the hash is Long.hashCode(7) * 31 = 217.
      return (((Long.hashCode(id)) * 31 + (album == null ? 0 : album.hashCode())));
    }

    @Override
    public String toString() {
      return "ActionArtistDetailsFragmentToAlbumDetailsFragment(id=" + id + ", album=" + album + ')';
    }
  }

  public static final class ArtistDetailsFragmentDirectionsFactory {
    private ArtistDetailsFragmentDirectionsFactory() {}

    public final NavDirections actionToSelf(long id) {
      return new ActionToSelf(id);
    }

    public final NavDirections actionToAlbumDetails(long id, Content album) {
      return new ActionToAlbumDetailsFragment(id, album);
    }

    public final NavDirections actionToAllTracks(long contentId, String title, String contentOf,
        long categoryId) {
      // These checks reject null strings at the call site, before the action object is built; the
      // constructor repeats them.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(contentOf, "contentOf");
      return new ActionToAllTracksFragment(contentId, title, contentOf, categoryId);
    }
  }

  private static final class ActionToAllTracksFragment implements NavDirections {
    private final long contentId;

    private final String title;

    private final String contentOf;

    private final long categoryId;

    private final int actionId;

    public ActionToAllTracksFragment(long contentId, String title,
        String contentOf, long categoryId) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(contentOf, "contentOf");
      this.contentId = contentId;
      this.title = title;
      this.contentOf = contentOf;
      this.categoryId = categoryId;
      this.actionId = ActionIds.ACTION_TO_ALL_TRACKS;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putLong("contentId", this.contentId);
      bundle.putString("title", this.title);
      bundle.putString("contentOf", this.contentOf);
      // categoryId is written every time, even when 0, so the receiving parser never falls back to
      // its default.
      bundle.putLong("categoryId", this.categoryId);
      return bundle;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ActionToAllTracksFragment)) {
        return false;
      }
      ActionToAllTracksFragment that = (ActionToAllTracksFragment) other;
      if (!(contentId == that.contentId)) {
        return false;
      }
      if (!Intrinsics.areEqual(title, that.title)) {
        return false;
      }
      if (!Intrinsics.areEqual(contentOf, that.contentOf)) {
        return false;
      }
      if (!(categoryId == that.categoryId)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // title and contentOf need no null guard here, because the constructor rejects null for
      // both.
      return ((((Long.hashCode(contentId) * 31 + title.hashCode()) * 31 + contentOf.hashCode()) * 31 + Long.hashCode(categoryId)));
    }

    @Override
    public String toString() {
      return "ActionArtistDetailsFragmentToAllTracksFragment(contentId=" + contentId + ", title=" + title + ", contentOf=" + contentOf + ", categoryId=" + categoryId + ')';
    }
  }
}
