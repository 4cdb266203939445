/*
 * Binds a card layout rooted at a ConstraintLayout that combines a LottieAnimationView, a Barrier,
 * two MaterialButtons, two ShapeableImageViews and three TextViews. inflate creates it from
 * LayoutIds.lottieCard and passes the root to bind, which resolves the nine children by id in
 * declaration order, stopping at the first missing one. The resulting holder is immutable and
 * exposes every child through a final field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

public final class LottieCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * The Barrier is a ConstraintLayout helper yet is bound like any other child, so its id must be
   * present or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * primaryButton and secondaryButton share a type, so only the ids used in bind keep them apart;
   * swapping those ids compiles but crosses the fields.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  /**
   * Ten positional parameters, several of the same type; the argument order in bind must match
   * this list exactly, since swapped TextViews or images compile without error.
   */
  private LottieCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Barrier barrier,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull ShapeableImageView coverImage, @NonNull ShapeableImageView thumbImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.animation = animation;
    this.barrier = barrier;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is given to the inflater only for layout params; attaching is done by addView so bind
   * always receives the inflated root, and attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.lottieCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first; a null result breaks out with id naming that view, so a
      // missing durationText makes the message carry the resource name of ViewIds.durationText.
      id = ViewIds.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.cardPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.cardSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.thumbImage;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = ViewIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root cast expects a ConstraintLayout
      // root.
      return new LottieCardBinding((ConstraintLayout) rootView, animation, barrier, primaryButton,
          secondaryButton, coverImage, thumbImage, titleText, subtitleText, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
