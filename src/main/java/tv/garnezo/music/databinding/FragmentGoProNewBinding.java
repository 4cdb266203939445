/*
 * Abstract typed holder for three views with ids in fragment_go_pro_new: a TextView, a ViewPager2
 * and a TabLayout. The static factories inflate R.layout.fragment_go_pro_new or bind a view
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or
 * ViewDataBinding's bind. The concrete subclass supplies the views through the protected
 * constructor.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_go_pro_new layout.
 */
public abstract class FragmentGoProNewBinding extends ViewDataBinding {
  /**
   * These fields are final and non-null, and the constructor sets them once.
   */
  @NonNull
  public final TextView tvSkipSubscription;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The field count goes to ViewDataBinding, and each view is stored in the field of the same
   * name. The parameter types all differ, so a reordered call would not compile.
   */
  protected FragmentGoProNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSkipSubscription,
      ViewPager2 viewPager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSkipSubscription = tvSkipSubscription;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  /**
   * attachToRoot true adds the inflated tree to root. False uses root only for layout parameters.
   */
  @NonNull
  public static FragmentGoProNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoProNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoProNewBinding>inflateInternal(inflater, R.layout.fragment_go_pro_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot().
   */
  @NonNull
  public static FragmentGoProNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoProNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoProNewBinding>inflateInternal(inflater, R.layout.fragment_go_pro_new, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from fragment_go_pro_new, using the default
   * component.
   */
  public static FragmentGoProNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoProNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoProNewBinding)bind(component, view, R.layout.fragment_go_pro_new);
  }
}
