/*
 * Gives typed references to the views of the fragment_myaccount layout and static factories that
 * either inflate that layout or wrap a view already inflated from it. The protected constructor
 * only stores the views it is handed, so a subclass must find them and pass them in. The inflate
 * and bind overloads that take no component fetch DataBindingUtil's default component and forward
 * it to the deprecated overloads. Those overloads pass R.layout.fragment_myaccount to
 * ViewDataBinding. No bindable variable is declared, so callers only read the view fields.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

/**
 * Abstract, so instances come only through inflate or bind, which return a subclass instance for
 * this layout.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMyaccountBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once, by the constructor, from the argument of the same
   * name.
   */
  @NonNull
  public final FrameLayout flExpiryDate;

  @NonNull
  public final FrameLayout flMobileNo;

  @NonNull
  public final AppCompatImageView ivAudioQuality;

  @NonNull
  public final AppCompatImageView ivExpiryDate;

  @NonNull
  public final AppCompatImageView ivLogout;

  @NonNull
  public final AppCompatImageView ivMobileNo;

  @NonNull
  public final AppCompatImageView ivSubscription;

  @NonNull
  public final AppCompatImageView ivSubscriptionDate;

  @NonNull
  public final AppCompatImageView ivTheme;

  /**
   * Despite the ll prefix this is a FrameLayout, as are llNotifications, llSubscription,
   * llSubscriptionDate and llTheme; the declared type, not the name, decides which casts and
   * methods apply.
   */
  @NonNull
  public final FrameLayout llAudioQuality;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final FrameLayout llNotifications;

  @NonNull
  public final FrameLayout llSubscription;

  @NonNull
  public final FrameLayout llSubscriptionDate;

  @NonNull
  public final LinearLayout llSubscriptionDetails;

  @NonNull
  public final FrameLayout llTheme;

  @NonNull
  public final Switch swNotifications;

  @NonNull
  public final Switch swTheme;

  @NonNull
  public final TextView tvAudioQuality;

  @NonNull
  public final TextView tvAudioQualityVal;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvExpiryDateVal;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvMobileNoVal;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvSubscriptionDate;

  @NonNull
  public final TextView tvSubscriptionDateVal;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvpackageDateMessage;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * are matched to fields by position, so two swapped arguments of the same type would still
   * compile but would point a field at the wrong view.
   */
  protected FragmentMyaccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flExpiryDate, FrameLayout flMobileNo, AppCompatImageView ivAudioQuality,
      AppCompatImageView ivExpiryDate, AppCompatImageView ivLogout,
      AppCompatImageView ivMobileNo, AppCompatImageView ivSubscription,
      AppCompatImageView ivSubscriptionDate, AppCompatImageView ivTheme,
      FrameLayout llAudioQuality, LinearLayout llLogout, FrameLayout llNotifications,
      FrameLayout llSubscription, FrameLayout llSubscriptionDate,
      LinearLayout llSubscriptionDetails, FrameLayout llTheme, Switch swNotifications,
      Switch swTheme, TextView tvAudioQuality, TextView tvAudioQualityVal, TextView tvExpiryDate,
      TextView tvExpiryDateVal, TextView tvLogout, TextView tvMobileNo, TextView tvMobileNoVal,
      TextView tvStatus, TextView tvSubscription, TextView tvSubscriptionDate,
      TextView tvSubscriptionDateVal, TextView tvTheme, TextView tvpackageDateMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExpiryDate = flExpiryDate;
    this.flMobileNo = flMobileNo;
    this.ivAudioQuality = ivAudioQuality;
    this.ivExpiryDate = ivExpiryDate;
    this.ivLogout = ivLogout;
    this.ivMobileNo = ivMobileNo;
    this.ivSubscription = ivSubscription;
    this.ivSubscriptionDate = ivSubscriptionDate;
    this.ivTheme = ivTheme;
    this.llAudioQuality = llAudioQuality;
    this.llLogout = llLogout;
    this.llNotifications = llNotifications;
    this.llSubscription = llSubscription;
    this.llSubscriptionDate = llSubscriptionDate;
    this.llSubscriptionDetails = llSubscriptionDetails;
    this.llTheme = llTheme;
    this.swNotifications = swNotifications;
    this.swTheme = swTheme;
    this.tvAudioQuality = tvAudioQuality;
    this.tvAudioQualityVal = tvAudioQualityVal;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateVal = tvExpiryDateVal;
    this.tvLogout = tvLogout;
    this.tvMobileNo = tvMobileNo;
    this.tvMobileNoVal = tvMobileNoVal;
    this.tvStatus = tvStatus;
    this.tvSubscription = tvSubscription;
    this.tvSubscriptionDate = tvSubscriptionDate;
    this.tvSubscriptionDateVal = tvSubscriptionDateVal;
    this.tvTheme = tvTheme;
    this.tvpackageDateMessage = tvpackageDateMessage;
  }

  /**
   * Inflates into root and attaches only when attachToRoot is true; root may be null, and then
   * attachToRoot must be false.
   */
  @NonNull
  public static FragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component carries any custom binding adapters; inflateInternal inflates the layout and returns
   * the binding tied to the new root view.
   */
  @Deprecated
  @NonNull
  public static FragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyaccountBinding>inflateInternal(inflater, R.layout.fragment_myaccount, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved until the caller
   * adds the view to a container.
   */
  @NonNull
  public static FragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyaccountBinding>inflateInternal(inflater, R.layout.fragment_myaccount, null, false, component);
  }

  /**
   * The view must come from fragment_myaccount, because the lookup is keyed by that layout id.
   */
  public static FragmentMyaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyaccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyaccountBinding)bind(component, view, R.layout.fragment_myaccount);
  }
}
