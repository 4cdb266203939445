/*
 * Gives typed access to the container, thumbnail image, check image and name text of
 * item_choose_artist. The binding is created by inflating that layout or by binding an existing
 * view from it. Overloads without a component pass DataBindingUtil's default to the deprecated
 * ones, which inflate or bind through ViewDataBinding. The concrete subclass finds the four views
 * and hands them to the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the item_choose_artist layout.
 */
public abstract class ItemChooseArtistBinding extends ViewDataBinding {
  /**
   * The RelativeLayout with id container inside the layout, not the binding's root view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivArtistThumb;

  /**
   * The image view with id check.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView tvArtistName;

  /**
   * The four views arrive in the order container, thumbnail, check, name, matching the subclass's
   * array slots 1 to 4. Final fields keep them fixed for the binding's life.
   */
  protected ItemChooseArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container,
      ImageView ivArtistThumb,
      ImageView check,
      TextView tvArtistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivArtistThumb = ivArtistThumb;
    this.check = check;
    this.tvArtistName = tvArtistName;
  }

  @NonNull
  public static ItemChooseArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root, but the binding is still what is
    // returned.
    return ViewDataBinding.<ItemChooseArtistBinding>inflateInternal(inflater, R.layout.item_choose_artist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's layout parameters are not applied until the view is placed
    // in a container.
    return ViewDataBinding.<ItemChooseArtistBinding>inflateInternal(inflater, R.layout.item_choose_artist, null, false, component);
  }

  public static ItemChooseArtistBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_choose_artist. The layout id selects
    // the binding class.
    return (ItemChooseArtistBinding)bind(component, view, R.layout.item_choose_artist);
  }
}
