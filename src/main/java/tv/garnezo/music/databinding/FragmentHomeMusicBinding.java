/*
 * Declares a typed binding for fragment_home_music with three views: a LinearLayout, a
 * SwipeRefreshLayout and a TextView. The constructor stores each in a final field, so the fields
 * point at the same view objects for the binding's lifetime. The views arrive from the subclass's
 * mapped array. Every static inflate and bind overload ends in the library's inflateInternal or
 * bind with the fragment_home_music layout id, and the shorter forms supply the default binding
 * component.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_home_music layout.
 */
public abstract class FragmentHomeMusicBinding extends ViewDataBinding {
  /**
   * The subclass fills this field from slot 3 of its mapped array, not slot 1, so field order and
   * slot order differ.
   */
  @NonNull
  public final LinearLayout homeSectionsContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvGreeting;

  /**
   * Parameters follow the field order rather than the slot numbers; the subclass passes slots 3, 1
   * and 2 in that order to match them.
   */
  protected FragmentHomeMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeSectionsContainer,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvGreeting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSectionsContainer = homeSectionsContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvGreeting = tvGreeting;
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMusicBinding>inflateInternal(inflater, R.layout.fragment_home_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params from the XML are not applied to any
    // container.
    return ViewDataBinding.<FragmentHomeMusicBinding>inflateInternal(inflater, R.layout.fragment_home_music, null, false, component);
  }

  public static FragmentHomeMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only on the root of an inflated fragment_home_music tree; the library picks the
    // binding class by the layout id.
    return (FragmentHomeMusicBinding)bind(component, view, R.layout.fragment_home_music);
  }
}
