/*
 * Typed handle for the item_sub_category layout, exposing its root LinearLayout and a CheckBox
 * named tvCategoryName. The subclass sets both fields once through the constructor. The static
 * bind overloads wrap a view already inflated from this layout and the inflate overloads create
 * it. The shorter forms pass DataBindingUtil's default component to the deprecated forms, which
 * call the base class by layout id and cast the result.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public abstract class ItemSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Declared as a CheckBox, so its checked state and text both come from this one view.
   */
  @NonNull
  public final CheckBox tvCategoryName;

  /**
   * _localFieldCount is handed to ViewDataBinding; the subclass passes 0.
   */
  public ItemSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CheckBox tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvCategoryName = tvCategoryName;
  }

  public static ItemSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_sub_category for the cast to this type to hold.
    return (ItemSubCategoryBinding)bind(component, view, R.layout.item_sub_category);
  }

  @Deprecated
  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return (ItemSubCategoryBinding)inflateInternal(inflater, R.layout.item_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add getRoot() to a container.
    return (ItemSubCategoryBinding)inflateInternal(inflater, R.layout.item_sub_category, null, false, component);
  }
}
