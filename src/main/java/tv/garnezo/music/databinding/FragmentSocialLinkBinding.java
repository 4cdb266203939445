/*
 * Exposes the fragment_social_link layout's two sign-in buttons through a typed binding and
 * provides ways to create it. inflate overloads create a fresh view tree, while bind overloads
 * wrap one that already exists. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated forms, which call ViewDataBinding with this layout id. A
 * subclass supplies both buttons through the protected constructor.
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
 * Typed handle to the named views of the fragment_social_link layout.
 */
public abstract class FragmentSocialLinkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFacebookLogin;

  @NonNull
  public final Button btnGmailLogin;

  /**
   * The order of the parameters matters: a subclass must pass the facebook button first and the
   * gmail button second.
   */
  protected FragmentSocialLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFacebookLogin,
      Button btnGmailLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGmailLogin = btnGmailLogin;
  }

  /**
   * Returns the binding, and the inflated root view is available from it through getRoot.
   */
  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialLinkBinding>inflateInternal(inflater, R.layout.fragment_social_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the returned tree is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialLinkBinding>inflateInternal(inflater, R.layout.fragment_social_link, null, false, component);
  }

  public static FragmentSocialLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of this layout for the cast to this type to hold.
   */
  @Deprecated
  public static FragmentSocialLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSocialLinkBinding)bind(component, view, R.layout.fragment_social_link);
  }
}
