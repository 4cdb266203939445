/*
 * Abstract binding for the fragment_main_downloads layout that exposes its tab strip and view
 * pager as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and bind does the same for a view that is already inflated. The overloads without a
 * component argument only fill in DataBindingUtil.getDefaultComponent().
 * FragmentMainDownloadsBindingImpl locates the views and passes them into the constructor.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tv.garnezo.music.R;

public abstract class FragmentMainDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Takes views that have already been located. _localFieldCount is the number of observable
   * fields the binding watches, and it is passed straight to ViewDataBinding.
   */
  public FragmentMainDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpPager = vpPager;
  }

  @NonNull
  public static FragmentMainDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is not attached and no container layout params
    // are applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMainDownloadsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_downloads, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMainDownloadsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_downloads, null, false, component);
  }

  public static FragmentMainDownloadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainDownloadsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMainDownloadsBinding)bind(component, view, R.layout.fragment_main_downloads);
  }
}
