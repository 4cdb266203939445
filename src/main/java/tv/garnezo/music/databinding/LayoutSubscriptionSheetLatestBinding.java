/*
 * Typed handle for the layout_subscription_sheet_latest layout, exposing fifteen non-null views
 * for a subscription sheet. These include two RecyclerViews for packages and payments, a phone
 * input of the app's own IntlPhoneInput type, continue and already-logged-in buttons, and several
 * LinearLayout containers. A subclass sets every field once through the constructor from the
 * mapped view array. The static bind overloads wrap an already inflated view and the inflate
 * overloads create one. The shorter forms pass DataBindingUtil's default component to the
 * deprecated forms that take one, and those call the base class by layout id and cast the result.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;
import tv.garnezo.music.utils.views.IntlPhoneInput;

public abstract class LayoutSubscriptionSheetLatestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAlreadyLoggedIn;

  /**
   * Typed as a LinearLayout, so it can hold child views.
   */
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final Button btnContinue;

  /**
   * Typed as a plain View, so only base View methods are available.
   */
  @NonNull
  public final View divider;

  /**
   * IntlPhoneInput comes from tv.garnezo.music.utils.views, so its API is the app's own, not a
   * platform widget.
   */
  @NonNull
  public final IntlPhoneInput etUserMsisdn;

  @NonNull
  public final LinearLayout llLoginContainer;

  @NonNull
  public final LinearLayout llMobilePackagesContainer;

  @NonNull
  public final LinearLayout llTrialText;

  /**
   * Typed as a RecyclerView, so its rows come from an adapter set by the caller.
   */
  @NonNull
  public final RecyclerView rgPackagesList;

  @NonNull
  public final RelativeLayout rlSubscriptionSheetLatestRoot;

  /**
   * Also a RecyclerView, populated independently of rgPackagesList through its own adapter.
   */
  @NonNull
  public final RecyclerView rvPaymentsList;

  @NonNull
  public final TextView tvFreeTrailDays;

  /**
   * Typed as a LinearLayout container, so text must be set on its children.
   */
  @NonNull
  public final LinearLayout tvHeaderText;

  /**
   * Typed as an ImageView, so it shows a drawable rather than text.
   */
  @NonNull
  public final ImageView tvNb;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * _localFieldCount passes straight to ViewDataBinding; the fifteen views follow in field order
   * and are stored as given.
   */
  public LayoutSubscriptionSheetLatestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAlreadyLoggedIn, LinearLayout btnContainer, Button btnContinue,
      View divider, IntlPhoneInput etUserMsisdn, LinearLayout llLoginContainer,
      LinearLayout llMobilePackagesContainer, LinearLayout llTrialText, RecyclerView rgPackagesList,
      RelativeLayout rlSubscriptionSheetLatestRoot, RecyclerView rvPaymentsList,
      TextView tvFreeTrailDays, LinearLayout tvHeaderText, ImageView tvNb, TextView tvSubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlreadyLoggedIn = btnAlreadyLoggedIn;
    this.btnContainer = btnContainer;
    this.btnContinue = btnContinue;
    this.divider = divider;
    this.etUserMsisdn = etUserMsisdn;
    this.llLoginContainer = llLoginContainer;
    this.llMobilePackagesContainer = llMobilePackagesContainer;
    this.llTrialText = llTrialText;
    this.rgPackagesList = rgPackagesList;
    this.rlSubscriptionSheetLatestRoot = rlSubscriptionSheetLatestRoot;
    this.rvPaymentsList = rvPaymentsList;
    this.tvFreeTrailDays = tvFreeTrailDays;
    this.tvHeaderText = tvHeaderText;
    this.tvNb = tvNb;
    this.tvSubscribe = tvSubscribe;
  }

  public static LayoutSubscriptionSheetLatestBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated bind overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSubscriptionSheetLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubscriptionSheetLatestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_subscription_sheet_latest.
    return (LayoutSubscriptionSheetLatestBinding)bind(component, view, R.layout.layout_subscription_sheet_latest);
  }

  @Deprecated
  @NonNull
  public static LayoutSubscriptionSheetLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, creates the binding for it and returns it, which is cast to
    // this type.
    return (LayoutSubscriptionSheetLatestBinding)inflateInternal(inflater, R.layout.layout_subscription_sheet_latest, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubscriptionSheetLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubscriptionSheetLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the new root detached until the caller places it.
    return (LayoutSubscriptionSheetLatestBinding)inflateInternal(inflater, R.layout.layout_subscription_sheet_latest, null, false, component);
  }
}
