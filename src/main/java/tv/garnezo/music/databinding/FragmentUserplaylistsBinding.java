/*
 * Exposes the RecyclerView and TextView of the fragment_userplaylists layout as final fields and
 * gives factory methods to create or attach the binding. Overloads without a component supply
 * DataBindingUtil's default component and forward to the component-taking overloads. Those call
 * inflateInternal or bind with R.layout.fragment_userplaylists, and the library then creates the
 * concrete binding, whose constructor passes the two views in.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_userplaylists layout.
 */
public abstract class FragmentUserplaylistsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvUserPlayLists;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * Subclasses pass the views in declaration order, and the fields are fixed once set here.
   */
  protected FragmentUserplaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvUserPlayLists,
      TextView tvEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUserPlayLists = rvUserPlayLists;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @NonNull
  public static FragmentUserplaylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to the given parent; false uses the parent only to
    // resolve layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserplaylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserplaylistsBinding>inflateInternal(inflater, R.layout.fragment_userplaylists, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserplaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserplaylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent returns a detached root whose layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentUserplaylistsBinding>inflateInternal(inflater, R.layout.fragment_userplaylists, null, false, component);
  }

  public static FragmentUserplaylistsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserplaylistsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserplaylistsBinding)bind(component, view, R.layout.fragment_userplaylists);
  }
}
