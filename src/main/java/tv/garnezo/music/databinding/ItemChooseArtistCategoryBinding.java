/*
 * Gives a typed binding for item_choose_artist_category, a layout with no named views or
 * variables. Callers inflate it, optionally into a parent, or bind an existing view. The overloads
 * without a component fill in DataBindingUtil's default and forward to the deprecated ones, which
 * build the concrete subclass through ViewDataBinding.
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
 * Typed handle to the named views of the item_choose_artist_category layout.
 */
public abstract class ItemChooseArtistCategoryBinding extends ViewDataBinding {
  /**
   * Passes its arguments straight to ViewDataBinding, because there are no view fields.
   */
  protected ItemChooseArtistCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChooseArtistCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseArtistCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the layout becomes a child of root, and the binding is still the
    // return value.
    return ViewDataBinding.<ItemChooseArtistCategoryBinding>inflateInternal(inflater, R.layout.item_choose_artist_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseArtistCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseArtistCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the layout root's layout parameters are not applied yet.
    return ViewDataBinding.<ItemChooseArtistCategoryBinding>inflateInternal(inflater, R.layout.item_choose_artist_category, null, false, component);
  }

  public static ItemChooseArtistCategoryBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseArtistCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_choose_artist_category. The layout id
    // picks the binding class.
    return (ItemChooseArtistCategoryBinding)bind(component, view, R.layout.item_choose_artist_category);
  }
}
