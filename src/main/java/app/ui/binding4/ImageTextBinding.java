/*
 * Binds a LinearLayout-rooted Layouts.imageText layout to its ShapeableImageView and TextView.
 * inflate creates the tree and bind looks up the two children in order, throwing if either is
 * missing. Only the three-argument inflate exists here, so callers must pass a parent argument.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ActionIds;
import res.Layouts;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView textView;

  private ImageTextBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true, addView does that and
    // parent must be non-null.
    View root = inflater.inflate(Layouts.imageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id holds ActionIds.itemImage or ActionIds.itemText at the point of any break, so the message
    // names whichever was missing first.
    missingId: {
      id = ActionIds.itemImage;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ActionIds.itemText;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the tree's root is not a LinearLayout.
      return new ImageTextBinding((LinearLayout) rootView, image, textView);
    }
    // Resolves id to its resource entry name; getResourceName throws Resources.NotFoundException
    // for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
