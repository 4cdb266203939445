/*
 * Carries the artist screen's single id argument to and from a navigation Bundle under the key
 * "id". toBundle writes it and the parser reads it back, so fromBundle(args.toBundle()) equals
 * args. An absent key gives id 0, the same value the no-argument constructor uses.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDetailsFragmentArgs implements NavArgs {
  /**
   * Reads the arguments from a navigation bundle.
   */
  public static final ArtistDetailsFragmentArgsParser parser = new ArtistDetailsFragmentArgsParser();

  private final long id;

  public ArtistDetailsFragmentArgs(long id) {
    this.id = id;
  }

  public ArtistDetailsFragmentArgs() {
    this(0L);
  }

  public static final ArtistDetailsFragmentArgs fromBundle(Bundle bundle) {
    return parser.fromBundle(bundle);
  }

  public final long getId() {
    return id;
  }

  /**
   * The key is always written, even when id is 0, so bundles made here never reach the parser's
   * default branch.
   */
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putLong("id", this.id);
    return bundle;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ArtistDetailsFragmentArgs)) {
      return false;
    }
    ArtistDetailsFragmentArgs that = (ArtistDetailsFragmentArgs) other;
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
    return "ArtistDetailsFragmentArgs(id=" + id + ')';
  }

  public static final class ArtistDetailsFragmentArgsParser {
    private ArtistDetailsFragmentArgsParser() {}

    public final ArtistDetailsFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(ArtistDetailsFragmentArgs.class.getClassLoader());
      long id;
      // A missing key raises no error: an empty bundle parses to id 0.
      if (bundle.containsKey("id")) {
        id = bundle.getLong("id");
      } else {
        id = 0L;
      }
      return new ArtistDetailsFragmentArgs(id);
    }
  }
}
