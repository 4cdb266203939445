/*
 * Gives typed access to the container, logo image, outline view and check image of item_operator.
 * The binding is created by inflating that layout or by binding a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default to the deprecated ones, which work
 * through ViewDataBinding. The concrete subclass finds the four views and passes them to the
 * constructor.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the item_operator layout.
 */
public abstract class ItemOperatorBinding extends ViewDataBinding {
  /**
   * The RelativeLayout with id container inside the layout, not necessarily the binding's root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView operatorLogo;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View outline;

  /**
   * The image view with id check.
   */
  @NonNull
  public final ImageView check;

  /**
   * Views arrive in the order container, logo, outline, check. Final fields keep the same views
   * for the binding's whole life.
   */
  protected ItemOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container,
      ImageView operatorLogo,
      View outline,
      ImageView check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.operatorLogo = operatorLogo;
    this.outline = outline;
    this.check = check;
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root, and the binding is still returned.
    return ViewDataBinding.<ItemOperatorBinding>inflateInternal(inflater, R.layout.item_operator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's layout parameters are not applied until it is placed in a
    // container.
    return ViewDataBinding.<ItemOperatorBinding>inflateInternal(inflater, R.layout.item_operator, null, false, component);
  }

  public static ItemOperatorBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_operator. The layout id selects the
    // binding class.
    return (ItemOperatorBinding)bind(component, view, R.layout.item_operator);
  }
}
