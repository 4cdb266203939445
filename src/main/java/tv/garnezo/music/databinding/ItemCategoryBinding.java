/*
 * Gives a typed binding for item_category, whose layout exposes no named views or variables.
 * Callers can inflate the layout, optionally into a parent, or bind an existing view. The
 * non-deprecated overloads add DataBindingUtil's default component and forward to the deprecated
 * ones, which call into ViewDataBinding to build the concrete subclass.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the item_category layout.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  /**
   * Only passes its arguments up, because there are no view fields to store.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout joins root, yet this binding is what is returned.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent means the layout root's own layout parameters are not applied yet.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from item_category. The layout id selects which binding
    // class the library creates.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
