/*
 * Gives a typed binding for item_mobile_packages, whose layout has no named views or variables.
 * Callers can inflate it, optionally into a parent, or bind an existing view. The overloads
 * without a component pass DataBindingUtil's default to the deprecated ones, which create the
 * concrete subclass through ViewDataBinding.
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
 * Typed handle to the named views of the item_mobile_packages layout.
 */
public abstract class ItemMobilePackagesBinding extends ViewDataBinding {
  /**
   * Only forwards its arguments, since there are no view fields.
   */
  protected ItemMobilePackagesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMobilePackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMobilePackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root, and the binding is still what is
    // returned.
    return ViewDataBinding.<ItemMobilePackagesBinding>inflateInternal(inflater, R.layout.item_mobile_packages, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMobilePackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMobilePackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout root's layout parameters are not applied yet.
    return ViewDataBinding.<ItemMobilePackagesBinding>inflateInternal(inflater, R.layout.item_mobile_packages, null, false, component);
  }

  public static ItemMobilePackagesBinding bind(@NonNull View view) {
    // Binds a view already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMobilePackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_mobile_packages. The layout id picks the
    // binding class.
    return (ItemMobilePackagesBinding)bind(component, view, R.layout.item_mobile_packages);
  }
}
