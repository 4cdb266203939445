/*
 * Creates or attaches a binding for the fragment_artist_detail_new layout. Inflating goes through
 * ViewDataBinding.inflateInternal and attaching goes through ViewDataBinding.bind, always with
 * R.layout.fragment_artist_detail_new. Overloads lacking a component take
 * DataBindingUtil.getDefaultComponent() and pass it to the forms marked deprecated.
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
 * Typed handle to the named views of the fragment_artist_detail_new layout.
 */
public abstract class FragmentArtistDetailNewBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the base class's tracking of observable fields;
   * FragmentArtistDetailNewBindingImpl passes 0.
   */
  protected FragmentArtistDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentArtistDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false the new view stays detached and root only informs
    // its layout params.
    return ViewDataBinding.<FragmentArtistDetailNewBinding>inflateInternal(inflater, R.layout.fragment_artist_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArtistDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This is the same as passing a null root and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentArtistDetailNewBinding>inflateInternal(inflater, R.layout.fragment_artist_detail_new, null, false, component);
  }

  public static FragmentArtistDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArtistDetailNewBinding)bind(component, view, R.layout.fragment_artist_detail_new);
  }
}
