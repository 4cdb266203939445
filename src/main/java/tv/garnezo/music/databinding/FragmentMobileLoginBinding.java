/*
 * Abstract binding for fragment_mobile_login that holds the continue button, the IntlPhoneInput
 * number field, the operator list and two text views. The static inflate overloads create the view
 * tree through ViewDataBinding.inflateInternal with R.layout.fragment_mobile_login, while bind
 * wraps an existing tree. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;
import tv.garnezo.music.utils.views.IntlPhoneInput;

public abstract class FragmentMobileLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  /**
   * IntlPhoneInput is a view type from the app's utils.views package, and the layout must declare
   * this exact class for the subclass's cast to succeed.
   */
  @NonNull
  public final IntlPhoneInput etUserMsisdn;

  @NonNull
  public final RecyclerView rvOperators;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  public FragmentMobileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, IntlPhoneInput etUserMsisdn, RecyclerView rvOperators, TextView textView,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etUserMsisdn = etUserMsisdn;
    this.rvOperators = rvOperators;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMobileLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMobileLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_login, null, false, component);
  }

  public static FragmentMobileLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobileLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that was inflated from fragment_mobile_login without
    // inflating it again.
    return (FragmentMobileLoginBinding)bind(component, view, R.layout.fragment_mobile_login);
  }
}
