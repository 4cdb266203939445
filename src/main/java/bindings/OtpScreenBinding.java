/*
 * Abstract data-binding base for the OTP entry screen. It holds typed references to the submit
 * button, OTP input, toolbar and four text views, plus two binding variables, loading and
 * viewModel, whose setters the subclass implements. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with the OTP layout, a null parent and no attachment.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raltevia.presentation_common.commonui.Toolbar;
import com.dornenix.presentation_auth.viewmodels.AuthViewModel;

import res.LayoutRes;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class OtpScreenBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final OtpTextView otpView;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  public final TextView timerText;

  public final TextView titleText;

  public final TextView resendText;

  /**
   * Handed to the view model's verifyOtp when submit is clicked; stays null until setLoading is
   * called.
   */
  protected Boolean mLoading;

  protected AuthViewModel mViewModel;

  protected OtpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, OtpTextView otpView, Toolbar toolbar, TextView titleText,
      TextView subtitleText, TextView timerText, TextView resendText) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass registers; the
    // implementation passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.otpView = otpView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.resendText = resendText;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setViewModel(AuthViewModel viewModel);

  public static OtpScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    return (OtpScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.otpScreen, null, false, component);
  }
}
