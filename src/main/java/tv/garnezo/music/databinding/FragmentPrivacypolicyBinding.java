/*
 * Binding for fragment_privacypolicy, a layout with no id-bearing views, so the type carries no
 * view fields and only offers static bind and inflate factories. The overloads without a component
 * pass DataBindingUtil's default component on to the ones that take it. Those hand the layout id
 * to ViewDataBinding's helpers and cast the result.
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

public abstract class FragmentPrivacypolicyBinding extends ViewDataBinding {
  /**
   * There is nothing to store, so the constructor only forwards to ViewDataBinding.
   */
  public FragmentPrivacypolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentPrivacypolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacypolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (FragmentPrivacypolicyBinding)bind(component, view, R.layout.fragment_privacypolicy);
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPrivacypolicyBinding)inflateInternal(inflater, R.layout.fragment_privacypolicy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the view comes back detached and without its outer
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPrivacypolicyBinding)inflateInternal(inflater, R.layout.fragment_privacypolicy, null, false, component);
  }
}
