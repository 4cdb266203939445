/*
 * Binds the auth screen layout to typed view fields. inflate builds the view tree, and bind looks
 * up seven required child views by id and wraps them together with the root. The lookups run in a
 * fixed order and stop at the first view that is absent. That view's resource name goes into a
 * NullPointerException, so a layout missing any of these ids cannot produce a binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import res.IdRes;
import res.LayoutRes;

public final class AuthScreenBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and reached only through getRoot.
   */
  private final NestedScrollView rootScrollView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final MaterialButton fourthButton;

  public final ProgressBar progressBar;

  public final ShapeableImageView imageView;

  public final TextView titleText;

  private AuthScreenBinding(NestedScrollView rootScrollView,
      MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton,
      ProgressBar progressBar, ShapeableImageView imageView,
      TextView titleText) {
    this.rootScrollView = rootScrollView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  public static AuthScreenBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the new view tree comes back detached.
    return inflate(inflater, null, false);
  }

  public static AuthScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards when asked.
    // This way bind receives the layout's own root, not the parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.authScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthScreenBinding bind(View rootView) {
    // Holds the id being looked up at each step, so once a break leaves the block it names the
    // view that was missing.
    int id;
    // Every break jumps past the return to the throw below; control reaches that throw only when a
    // view is missing.
    missingId: {
      id = IdRes.firstButton;
      MaterialButton firstButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = IdRes.secondButton;
      MaterialButton secondButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = IdRes.thirdButton;
      MaterialButton thirdButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = IdRes.fourthButton;
      MaterialButton fourthButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = IdRes.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.imageView;
      ShapeableImageView imageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a NestedScrollView fails here with
      // ClassCastException even when every child was found.
      return new AuthScreenBinding((NestedScrollView) rootView, firstButton, secondButton,
          thirdButton, fourthButton, progressBar, imageView, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
