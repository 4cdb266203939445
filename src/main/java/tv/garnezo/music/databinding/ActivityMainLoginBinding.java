/*
 * Declares the typed view holder for the activity_main_login layout. The constructor stores each
 * view a subclass has located. The static inflate and bind methods build an instance through
 * ViewDataBinding, falling back to DataBindingUtil's default component when none is passed.
 * Instances are ActivityMainLoginBindingImpl or ActivityMainLoginBindingLandImpl, which map the
 * layout's views into these fields.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public abstract class ActivityMainLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFacebookLogin;

  @NonNull
  public final Button btnGmailLogin;

  @NonNull
  public final Button btnPhoneSignIn;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout llSignUpIn;

  @NonNull
  public final TextView textView11;

  /**
   * This is nullable because ActivityMainLoginBindingImpl passes null here; only
   * ActivityMainLoginBindingLandImpl supplies this view.
   */
  @Nullable
  public final TextView tvOneStop;

  /**
   * This is nullable because ActivityMainLoginBindingLandImpl passes null; only
   * ActivityMainLoginBindingImpl supplies this view.
   */
  @Nullable
  public final TextView tvSkipLogin;

  public ActivityMainLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFacebookLogin, Button btnGmailLogin, Button btnPhoneSignIn,
      FrameLayout frameLayoutContainer, ImageView imageView2, ConstraintLayout llSignUpIn,
      TextView textView11, TextView tvOneStop, TextView tvSkipLogin) {
    // _localFieldCount is the number of observable fields the base class tracks; both subclasses
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGmailLogin = btnGmailLogin;
    this.btnPhoneSignIn = btnPhoneSignIn;
    this.frameLayoutContainer = frameLayoutContainer;
    this.imageView2 = imageView2;
    this.llSignUpIn = llSignUpIn;
    this.textView11 = textView11;
    this.tvOneStop = tvOneStop;
    this.tvSkipLogin = tvSkipLogin;
  }

  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with whatever DataBindingComponent was set as
    // the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_main_login and returns the binding it creates for it; with
    // attachToRoot true, the views are added to root.
    return ViewDataBinding.<ActivityMainLoginBinding>inflateInternal(inflater, R.layout.activity_main_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout detached from any parent.
    return ViewDataBinding.<ActivityMainLoginBinding>inflateInternal(inflater, R.layout.activity_main_login, null, false, component);
  }

  public static ActivityMainLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for view under activity_main_login, and the cast
    // assumes it is this type.
    return (ActivityMainLoginBinding)bind(component, view, R.layout.activity_main_login);
  }
}
