/*
 * Gives typed access to four views of the fragment_mymusic_new layout: an ImageView, a TabLayout,
 * a TextView and a ViewPager. A binding comes either from inflating the layout or from attaching
 * to a view already inflated from it. The non-deprecated inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the deprecated variants. Those call the
 * ViewDataBinding helpers with R.layout.fragment_mymusic_new and return the concrete binding built
 * from the mapped views.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tv.garnezo.music.R;

public abstract class FragmentMymusicNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPlaylistName;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Stores the views passed in by the subclass. Each reference is final and set only here, after
   * the base constructor has recorded the component, the root and the observed field count.
   */
  public FragmentMymusicNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSettings, TabLayout tabLayout, TextView tvPlaylistName, ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettings = ivSettings;
    this.tabLayout = tabLayout;
    this.tvPlaylistName = tvPlaylistName;
    this.vpPager = vpPager;
  }

  @NonNull
  public static FragmentMymusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the new tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMymusicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMymusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for this layout id, typed through the explicit type
    // argument.
    return ViewDataBinding.<FragmentMymusicNewBinding>inflateInternal(inflater, R.layout.fragment_mymusic_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMymusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation without a parent, so the result is never attached anywhere.
    return ViewDataBinding.<FragmentMymusicNewBinding>inflateInternal(inflater, R.layout.fragment_mymusic_new, null, false, component);
  }

  public static FragmentMymusicNewBinding bind(@NonNull View view) {
    // For views already inflated from this layout by other means; the default component is filled
    // in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMymusicNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.fragment_mymusic_new.
    return (FragmentMymusicNewBinding)bind(component, view, R.layout.fragment_mymusic_new);
  }
}
