/*
 * Maps the two sign-in layouts to their binding classes. getLayoutId turns the root tag that data
 * binding writes into a layout id, and getDataBinder builds the matching binding for that id. Any
 * other layout gets null or 0, meaning this mapper has no binding for it.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.LayoutRes;

/**
 * The data-binding mapper of the sign-in screens' layouts (phone and PIN entry): DataBindingUtil
 * reaches it through androidx.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == LayoutRes.phoneScreen) {
      return new PhoneScreenBindingImpl(component, view);
    }
    if (layoutId == LayoutRes.otpScreen) {
      return new OtpScreenBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/phone_screen_0".equals(tag)) {
      return LayoutRes.phoneScreen;
    }
    if ("layout/otp_screen_0".equals(tag)) {
      return LayoutRes.otpScreen;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
