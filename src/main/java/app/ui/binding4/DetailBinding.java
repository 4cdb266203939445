/*
 * Gives typed access to the views of the Layouts.detail layout, whose root is a NestedScrollView.
 * inflate builds the tree and hands its root to bind. bind resolves seventeen children by id in a
 * fixed order and reaches the private constructor only when none is missing. Unlike the compact
 * variant, this one binds an extra ShapeableImageView under ActionIds.image and looks up no view
 * under ActionIds.fourthImage.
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

public final class DetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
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
  public final FavoriteButton favoriteButton;

  /**
   * Filled from ActionIds.sixthImage, and imageFourth from ActionIds.seventhImage; imageSecond
   * takes ActionIds.thirdImage. The lookups in bind define this mapping, not the field names.
   */
  @NonNull
  public final ShapeableImageView imageThird;

  @NonNull
  public final ShapeableImageView imageFourth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textView;

  /**
   * Declared as plain View, so bind keeps the view at ActionIds.textView2 without casting it to
   * any widget type.
   */
  @NonNull
  public final View textView2;

  /**
   * Only bind calls this, and it passes arguments in the same order as the field declarations.
   */
  private DetailBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialCheckBox checkBox,
      @NonNull EmbeddedError errorView, @NonNull ShapeableImageView imageFirst,
      @NonNull ShapeableImageView imageSecond, @NonNull FavoriteButton favoriteButton,
      @NonNull ShapeableImageView imageThird, @NonNull ShapeableImageView imageFourth,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ShapeableImageView image, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView textView, @NonNull View textView2) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.checkBox = checkBox;
    this.errorView = errorView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.favoriteButton = favoriteButton;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.image = image;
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
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout_* attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, addView does that,
    // and parent must then be non-null.
    View root = inflater.inflate(Layouts.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id, or with ClassCastException if a
   * found view is not of the expected class or the root is not a NestedScrollView.
   */
  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step records its id before searching, so breaking out leaves id at the first view not
    // found, and any later missing views go unreported.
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
      ShapeableImageView imageSecond = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ActionIds.favoriteButton;
      FavoriteButton favoriteButton = (FavoriteButton) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = ActionIds.sixthImage;
      ShapeableImageView imageThird = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ActionIds.seventhImage;
      ShapeableImageView imageFourth = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = ActionIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This layout's list lives under ActionIds.detailRecyclerView.
      id = ActionIds.detailRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // Reached only when every lookup above found its view.
      return new DetailBinding((NestedScrollView) rootView, primaryButton, secondaryButton,
          checkBox, errorView, imageFirst, imageSecond, favoriteButton, imageThird, imageFourth,
          progressBar, recyclerView, image, titleText, subtitleText, textView, textView2);
    }
    // Builds the error text from the resource entry name of id; getResourceName throws
    // Resources.NotFoundException if id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
