/*
 * Holds three views of the section management layout as final fields: two RecyclerViews and a
 * Button. Static factories inflate fragment_section_management or wrap a view already inflated
 * from it. The undeprecated forms add DataBindingUtil's default component and call the deprecated
 * forms, which pass the layout id to ViewDataBinding's helpers.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_section_management layout.
 */
public abstract class FragmentSectionManagementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHiddenSections;

  @NonNull
  public final RecyclerView rvDiscoverMorePlaylists;

  @NonNull
  public final Button btnUpdate;

  protected FragmentSectionManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHiddenSections,
      RecyclerView rvDiscoverMorePlaylists,
      Button btnUpdate) {
    // The base class gets the observed field count, and the three views are then stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHiddenSections = rvHiddenSections;
    this.rvDiscoverMorePlaylists = rvDiscoverMorePlaylists;
    this.btnUpdate = btnUpdate;
  }

  @NonNull
  public static FragmentSectionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps root and attachToRoot; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSectionManagementBinding>inflateInternal(inflater, R.layout.fragment_section_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false leave the top view detached with no parent layout params.
    return ViewDataBinding.<FragmentSectionManagementBinding>inflateInternal(inflater, R.layout.fragment_section_management, null, false, component);
  }

  public static FragmentSectionManagementBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_section_management.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSectionManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, which the cast assumes is this type.
    return (FragmentSectionManagementBinding)bind(component, view, R.layout.fragment_section_management);
  }
}
