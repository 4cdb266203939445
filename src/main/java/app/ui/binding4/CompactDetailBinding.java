/*
 * Gives typed access to the views of the Layouts.compactDetail layout, whose root is a
 * NestedScrollView. inflate builds the tree from that layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order and calls the private constructor only once
 * every lookup has succeeded. bind can also be called on a tree inflated elsewhere, as long as it
 * holds the same ids. An instance only hands back the views it captured at construction, and its
 * fields never change afterwards.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.commonui.EmbeddedError;
import com.raltevia.presentation_common.commonui.FavoriteButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ActionIds;
import res.Layouts;

public final class CompactDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot so callers receive it already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final EmbeddedError errorView;

  @NonNull
  public final ShapeableImageView imageFirst;

  @NonNull
  public final ShapeableImageView imageSecond;

  @NonNull
  public final ShapeableImageView imageThird;

  @NonNull
  public final FavoriteButton favoriteButton;

  /**
   * Holds the view found under ActionIds.sixthImage, and imageFifth holds the one under
   * ActionIds.seventhImage, so field names and id names do not line up one to one; compare with
   * bind before renaming either side.
   */
  @NonNull
  public final ShapeableImageView imageFourth;

  @NonNull
  public final ShapeableImageView imageFifth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textView;

  /**
   * Typed only as View: bind stores whatever view carries ActionIds.textView2 without a cast, so
   * any widget class at that id is accepted.
   */
  @NonNull
  public final View textView2;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup
   * before this runs.
   */
  private CompactDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialCheckBox checkBox, @NonNull EmbeddedError errorView,
      @NonNull ShapeableImageView imageFirst, @NonNull ShapeableImageView imageSecond,
      @NonNull ShapeableImageView imageThird, @NonNull FavoriteButton favoriteButton,
      @NonNull ShapeableImageView imageFourth, @NonNull ShapeableImageView imageFifth,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView textView, @NonNull View textView2) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.checkBox = checkBox;
    this.errorView = errorView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.favoriteButton = favoriteButton;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not resolved against a container
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done by addView below. If attachToParent is true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(Layouts.compactDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that is not found. A view that is found but is
   * of another class fails its cast with ClassCastException, and a root that is not a
   * NestedScrollView fails at the cast in the final constructor call.
   */
  @NonNull
  public static CompactDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each search, so a break at any step leaves it holding the id that was
    // not found. If, for example, both progressBar and titleText are absent, only progressBar is
    // reported, because the lookups stop at the first gap.
    missingId: {
      id = ActionIds.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ActionIds.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ActionIds.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ActionIds.errorView;
      EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ActionIds.firstImage;
      ShapeableImageView imageFirst = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ActionIds.thirdImage;
      // imageSecond is looked up under ActionIds.thirdImage, and imageThird below under
      // ActionIds.fourthImage.
      ShapeableImageView imageSecond = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ActionIds.fourthImage;
      ShapeableImageView imageThird = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ActionIds.favoriteButton;
      FavoriteButton favoriteButton = (FavoriteButton) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = ActionIds.sixthImage;
      ShapeableImageView imageFourth = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = ActionIds.seventhImage;
      ShapeableImageView imageFifth = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = ActionIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This layout's list uses ActionIds.compactRecyclerView rather than a shared list id.
      id = ActionIds.compactRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ActionIds.textView2;
      View textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups above have returned a view.
      return new CompactDetailBinding((NestedScrollView) rootView, primaryButton, secondaryButton,
          checkBox, errorView, imageFirst, imageSecond, imageThird, favoriteButton,
          imageFourth, imageFifth, progressBar, recyclerView, titleText, subtitleText, textView,
          textView2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
