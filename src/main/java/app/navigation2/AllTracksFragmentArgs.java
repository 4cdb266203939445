/*
 * Holds the four arguments of the all-tracks screen and rebuilds them from a navigation Bundle.
 * fromBundle hands off to the single parser instance. The parser checks each key and throws
 * IllegalArgumentException when a required value is missing or a string is null, then passes the
 * values to the constructor, whose own null checks then succeed. Equality, hash and text form
 * cover all four fields, so two instances read from bundles with the same values compare equal.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AllTracksFragmentArgs implements NavArgs {
  /**
   * Reads the arguments from a navigation bundle.
   */
  public static final AllTracksFragmentArgsParser parser = new AllTracksFragmentArgsParser();

  private final long contentId;

  private final String title;

  private final String contentOf;

  private final long categoryId;

  public AllTracksFragmentArgs(long contentId, String title,
      String contentOf, long categoryId) {
    // Both strings must be non-null, and the Kotlin check throws at once on null; this is what
    // lets hashCode call their hashCode with no null guard.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(contentOf, "contentOf");
    this.contentId = contentId;
    this.title = title;
    this.contentOf = contentOf;
    this.categoryId = categoryId;
  }

  public static final AllTracksFragmentArgs fromBundle(Bundle bundle) {
    return parser.fromBundle(bundle);
  }

  public final long getContentId() {
    return contentId;
  }

  public final String getTitle() {
    return title;
  }

  public final String getContentOf() {
    return contentOf;
  }

  public final long getCategoryId() {
    return categoryId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AllTracksFragmentArgs)) {
      return false;
    }
    AllTracksFragmentArgs that = (AllTracksFragmentArgs) other;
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
    // Folds the fields in order with multiplier 31. With contentId 1 the first term is
    // Long.hashCode(1) = 1, and each later field is added after multiplying the running total by
    // 31.
    return ((((Long.hashCode(contentId) * 31 + title.hashCode()) * 31 + contentOf.hashCode()) * 31 + Long.hashCode(categoryId)));
  }

  @Override
  public String toString() {
    return "AllTracksFragmentArgs(contentId=" + contentId + ", title=" + title + ", contentOf=" + contentOf + ", categoryId=" + categoryId + ')';
  }

  public static final class AllTracksFragmentArgsParser {
    private AllTracksFragmentArgsParser() {}

    public final AllTracksFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The loader is set before any read, so values unparcelled from the bundle resolve against
      // this app's classes.
      bundle.setClassLoader(AllTracksFragmentArgs.class.getClassLoader());
      // contentId, title and contentOf are required, so a missing key fails here rather than
      // yielding a default.
      if (!bundle.containsKey("contentId")) {
        throw new IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue");
      }
      long contentId;
      contentId = bundle.getLong("contentId");
      String title;
      if (!bundle.containsKey("title")) {
        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
      }
      title = bundle.getString("title");
      // A key that is present but holds null still fails, because title is kept non-null in this
      // class.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      String contentOf;
      if (!bundle.containsKey("contentOf")) {
        throw new IllegalArgumentException("Required argument \"contentOf\" is missing and does not have an android:defaultValue");
      }
      contentOf = bundle.getString("contentOf");
      if (contentOf == null) {
        throw new IllegalArgumentException("Argument \"contentOf\" is marked as non-null but was passed a null value.");
      }
      long categoryId;
      // categoryId is the only optional argument: a bundle with just contentId, title and
      // contentOf parses to categoryId 0.
      if (bundle.containsKey("categoryId")) {
        categoryId = bundle.getLong("categoryId");
      } else {
        categoryId = 0L;
      }
      return new AllTracksFragmentArgs(contentId, title, contentOf, categoryId);
    }
  }
}
