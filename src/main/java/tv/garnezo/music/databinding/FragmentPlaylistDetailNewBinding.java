/*
 * Wraps the playlist detail layout in a binding with no named views, so all access goes through
 * the root held by ViewDataBinding. Static factories either inflate the layout or bind a root that
 * is already inflated. The overloads without a component pass the default one from DataBindingUtil
 * to the overloads marked deprecated, which make the library call with the layout id.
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
 * Typed handle to the named views of the fragment_playlist_detail_new layout.
 */
public abstract class FragmentPlaylistDetailNewBinding extends ViewDataBinding {
  protected FragmentPlaylistDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPlaylistDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If root is not null and attachToRoot is false, root still supplies layout params but the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaylistDetailNewBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaylistDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the parented form with a null root and no attach.
    return ViewDataBinding.<FragmentPlaylistDetailNewBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail_new, null, false, component);
  }

  public static FragmentPlaylistDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (FragmentPlaylistDetailNewBinding)bind(component, view, R.layout.fragment_playlist_detail_new);
  }
}
