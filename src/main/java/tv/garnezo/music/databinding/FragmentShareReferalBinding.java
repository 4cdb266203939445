/*
 * Offers typed inflate and bind entry points for the fragment_share_referal layout, which exposes
 * no named views, so the binding carries only the root. Overloads without a component use
 * DataBindingUtil's default component. They forward to the component-taking versions, which pass
 * the layout id on to ViewDataBinding.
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
 * Typed handle to the named views of the fragment_share_referal layout.
 */
public abstract class FragmentShareReferalBinding extends ViewDataBinding {
  /**
   * No view fields follow, so a subclass passes only the component, the root and its
   * observed-field count.
   */
  protected FragmentShareReferalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passing a parent lets the root take that container's layout params, and attachToRoot decides
   * whether it is also added to the container.
   */
  @NonNull
  public static FragmentShareReferalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareReferalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareReferalBinding>inflateInternal(inflater, R.layout.fragment_share_referal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareReferalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the tree is returned detached.
   */
  @NonNull
  @Deprecated
  public static FragmentShareReferalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareReferalBinding>inflateInternal(inflater, R.layout.fragment_share_referal, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout instead of inflating a new one.
   */
  public static FragmentShareReferalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareReferalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareReferalBinding)bind(component, view, R.layout.fragment_share_referal);
  }
}
