/*
 * Gives typed access to the single ImageView of the item_redirect_banner layout. Every inflate
 * overload ends in inflateInternal with that layout id, and every bind overload ends in the static
 * bind with it. The shorter forms pass DataBindingUtil's default component, and the returned
 * instance is cast to this type.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the item_redirect_banner layout.
 */
public abstract class ItemRedirectBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ItemRedirectBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemRedirectBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedirectBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRedirectBannerBinding>inflateInternal(inflater, R.layout.item_redirect_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedirectBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedirectBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view is inflated unattached and gets no parent layout params, the same
    // as inflate(inflater, null, false).
    return ViewDataBinding.<ItemRedirectBannerBinding>inflateInternal(inflater, R.layout.item_redirect_banner, null, false, component);
  }

  public static ItemRedirectBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedirectBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_redirect_banner layout, because the cast assumes bind
    // returns this binding type for it.
    return (ItemRedirectBannerBinding)bind(component, view, R.layout.item_redirect_banner);
  }
}
