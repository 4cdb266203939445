/*
 * Abstract data-binding base for the phone number screen. It holds typed references to the submit
 * button, country code picker, phone input, its container, the toolbar and two text views, plus
 * the loading and viewModel binding variables that the subclass implements. Inflation goes through
 * ViewDataBinding.inflateInternal with the phone layout, a null parent and no attachment. It uses
 * the default binding component unless a component is passed in.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.raltevia.presentation_common.commonui.Toolbar;
import com.dornenix.presentation_auth.viewmodels.AuthViewModel;

import res.LayoutRes;

public abstract class PhoneScreenBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final CountryCodePicker countryCodePicker;

  public final TextInputEditText phoneInput;

  public final LinearLayout inputLayout;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  /**
   * Handed to the view model's fetchOtp when submit is clicked; null until setLoading is called.
   */
  protected Boolean mLoading;

  protected AuthViewModel mViewModel;

  protected PhoneScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, CountryCodePicker countryCodePicker,
      TextInputEditText phoneInput, LinearLayout inputLayout, TextView titleText, Toolbar toolbar,
      TextView subtitleText) {
    // _localFieldCount sizes the subclass's observable registrations; the implementation passes 2,
    // one for each StateFlow it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.countryCodePicker = countryCodePicker;
    this.phoneInput = phoneInput;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setViewModel(AuthViewModel viewModel);

  public static PhoneScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PhoneScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.phoneScreen, null, false, component);
  }
}
