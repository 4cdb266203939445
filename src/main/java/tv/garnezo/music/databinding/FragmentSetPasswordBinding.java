/*
 * Gives callers a typed way to inflate or attach the fragment_set_password layout and reach its
 * submit button. Every inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component. It then forwards to the overload that takes one, which
 * hands the layout id to ViewDataBinding's inflateInternal or bind. A subclass fills btnSubmit
 * through the protected constructor.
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

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_set_password layout.
 */
public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and btnSubmit arrives
   * already found in the inflated tree.
   */
  protected FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
  }

  /**
   * With a non-null root the inflated layout takes that container's layout params, and
   * attachToRoot decides whether it is also added to it.
   */
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root receives no layout params from a
   * container and stays detached.
   */
  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
  }

  /**
   * The view is expected to be the root of this layout, and the result is cast to this type.
   */
  public static FragmentSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSetPasswordBinding)bind(component, view, R.layout.fragment_set_password);
  }
}
