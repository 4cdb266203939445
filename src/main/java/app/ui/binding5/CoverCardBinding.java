/*
 * Binds a card layout rooted at a ConstraintLayout with two ShapeableImageViews and two TextViews.
 * inflate builds the hierarchy from LayoutIds.coverCard, optionally attaches it, then delegates to
 * bind, which resolves the four children by id in a fixed order and returns a holder whose public
 * fields are final and never null.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

public final class CoverCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private CoverCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull ShapeableImageView thumbImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.coverCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      id = ViewIds.coverCardImage;
      // findChildViewById is generic, so the cast to ShapeableImageView happens at this assignment
      // and a view of another type under this id throws ClassCastException instead of breaking
      // out.
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.coverCardThumb;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = ViewIds.coverTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.coverSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout depends on the layout's root type; any other root throws
      // ClassCastException after all four lookups succeed.
      return new CoverCardBinding((ConstraintLayout) rootView, coverImage, thumbImage, titleText,
          subtitleText);
    }
    // getResourceName turns the numeric id into its resource name so the message points at the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
