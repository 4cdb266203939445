/*
 * Gives typed access to the views of the Layouts.extendedDetail layout, which has a
 * NestedScrollView root. inflate builds the tree and passes it to bind, which checks twenty-four
 * children by id in a fixed order before calling the private constructor. The shape differs from
 * the other detail bindings: it adds a ConstraintLayout, two LinearLayout sections and a second
 * RecyclerView, has no favorite button or textView2, and exposes its text views as label1 to
 * label9. Several fields take ids whose names differ from the field names, so bind is the
 * reference for which view each field holds.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.commonui.EmbeddedError;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ActionIds;
import res.Layouts;

public final class ExtendedDetailBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as NestedScrollView.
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
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EmbeddedError errorView;

  /**
   * Holds the view under ActionIds.secondImage; imageSecond, imageThird and imageFourth take
   * ActionIds.thirdImage, fifthImage and sixthImage in that order.
   */
  @NonNull
  public final ShapeableImageView imageFirst;

  @NonNull
  public final ShapeableImageView imageSecond;

  @NonNull
  public final ShapeableImageView imageThird;

  @NonNull
  public final ShapeableImageView imageFourth;

  @NonNull
  public final LinearLayout sectionFirst;

  @NonNull
  public final LinearLayout sectionSecond;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Bound to ActionIds.titleText, label2 to ActionIds.subtitleText and label9 to
   * ActionIds.textView, while label3 to label8 use thirdLabel through eighthLabel.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  /**
   * Private; bind is the only caller, and argument order matches the field order.
   */
  private ExtendedDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialCheckBox checkBox, @NonNull ConstraintLayout contentLayout,
      @NonNull EmbeddedError errorView, @NonNull ShapeableImageView imageFirst,
      @NonNull ShapeableImageView imageSecond, @NonNull ShapeableImageView imageThird,
      @NonNull ShapeableImageView imageFourth, @NonNull LinearLayout sectionFirst,
      @NonNull LinearLayout sectionSecond, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondaryRecyclerView,
      @NonNull ShapeableImageView image, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView label9) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.sectionFirst = sectionFirst;
    this.sectionSecond = sectionSecond;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.image = image;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays detached and its layout_* attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens through addView only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(Layouts.extendedDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that is not found; a found view of the wrong
   * class, or a root that is not a NestedScrollView, fails its cast with ClassCastException
   * instead.
   */
  @NonNull
  public static ExtendedDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id there for the message
    // below. With twenty-four lookups, only the earliest gap is reported; for example, if
    // sectionFirst and label5 are both absent, the message names only ActionIds.firstSection.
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

      id = ActionIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ActionIds.errorView;
      EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ActionIds.secondImage;
      ShapeableImageView imageFirst = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ActionIds.thirdImage;
      ShapeableImageView imageSecond = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ActionIds.fifthImage;
      ShapeableImageView imageThird = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ActionIds.sixthImage;
      ShapeableImageView imageFourth = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = ActionIds.firstSection;
      LinearLayout sectionFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFirst == null) {
        break missingId;
      }

      id = ActionIds.secondSection;
      LinearLayout sectionSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionSecond == null) {
        break missingId;
      }

      id = ActionIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The main list here is ActionIds.extendedRecyclerView; the next lookup binds a second list
      // under ActionIds.secondaryRecyclerView.
      id = ActionIds.extendedRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.secondaryRecyclerView;
      RecyclerView secondaryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecyclerView == null) {
        break missingId;
      }

      id = ActionIds.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ActionIds.titleText;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ActionIds.subtitleText;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ActionIds.thirdLabel;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ActionIds.fourthLabel;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ActionIds.fifthLabel;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ActionIds.sixthLabel;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ActionIds.seventhLabel;
      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = ActionIds.eighthLabel;
      TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ActionIds.textView;
      TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      // Reached only if all twenty-four child lookups succeeded.
      return new ExtendedDetailBinding((NestedScrollView) rootView, primaryButton, secondaryButton,
          checkBox, contentLayout, errorView, imageFirst, imageSecond, imageThird, imageFourth,
          sectionFirst, sectionSecond, progressBar, recyclerView, secondaryRecyclerView, image,
          label1, label2, label3, label4, label5, label6, label7, label8, label9);
    }
    // getResourceName gives the id's package:type/entry name for the message and throws
    // Resources.NotFoundException when the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
