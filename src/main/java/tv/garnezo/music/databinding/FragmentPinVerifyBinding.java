/*
 * Gives typed, non-null access to eight views of the pin verification layout, plus static
 * factories that inflate that layout or attach to a root that is already inflated. The constructor
 * only stores the views it is handed. Finding them in the view tree is the subclass's job, and it
 * passes them in a fixed slot order. The factories without a component argument fetch the default
 * binding component and delegate to the overloads marked deprecated, which pass the layout id to
 * the library's inflate or bind routine.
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
import android.widget.EditText;
import android.widget.TextView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_pin_verify layout.
 */
public abstract class FragmentPinVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final EditText etExistingPinOne;

  @NonNull
  public final EditText etExistingPinTwo;

  @NonNull
  public final EditText etExistingPinThree;

  @NonNull
  public final EditText etExistingPinFour;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvResendIn;

  /**
   * Each argument after the first three is stored by position. The four EditText parameters share
   * a type, so swapping two of them would not fail to compile; it would silently swap the fields.
   */
  protected FragmentPinVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMobileNo,
      EditText etExistingPinOne,
      EditText etExistingPinTwo,
      EditText etExistingPinThree,
      EditText etExistingPinFour,
      Button btnVerify,
      TextView tvCountdown,
      TextView tvResendIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMobileNo = tvMobileNo;
    this.etExistingPinOne = etExistingPinOne;
    this.etExistingPinTwo = etExistingPinTwo;
    this.etExistingPinThree = etExistingPinThree;
    this.etExistingPinFour = etExistingPinFour;
    this.btnVerify = btnVerify;
    this.tvCountdown = tvCountdown;
    this.tvResendIn = tvResendIn;
  }

  @NonNull
  public static FragmentPinVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinVerifyBinding>inflateInternal(inflater, R.layout.fragment_pin_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the returned root has no parent layout params
    // and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinVerifyBinding>inflateInternal(inflater, R.layout.fragment_pin_verify, null, false, component);
  }

  public static FragmentPinVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_pin_verify, because the cast assumes the library
    // returns a binding for that layout.
    return (FragmentPinVerifyBinding)bind(component, view, R.layout.fragment_pin_verify);
  }
}
