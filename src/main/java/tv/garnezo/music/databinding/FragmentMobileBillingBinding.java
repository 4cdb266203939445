/*
 * Abstract binding for fragment_mobile_billing that exposes the subscribe button, the package list
 * and two text views as final fields. Callers either inflate through one of the static inflate
 * overloads or attach to an existing view with bind. Each path ends in a ViewDataBinding call
 * carrying R.layout.fragment_mobile_billing. The overloads without a component argument use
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

public abstract class FragmentMobileBillingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvTerms;

  /**
   * Fields are set in parameter order. FragmentMobileBillingBindingImpl passes the views it pulled
   * out by slot, so both sides must agree on this order.
   */
  public FragmentMobileBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubscribe, RecyclerView rvPackages, TextView tvMobile, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.rvPackages = rvPackages;
    this.tvMobile = tvMobile;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static FragmentMobileBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and the view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMobileBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMobileBillingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_billing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMobileBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMobileBillingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_billing, null, false, component);
  }

  public static FragmentMobileBillingBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobileBillingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMobileBillingBinding)bind(component, view, R.layout.fragment_mobile_billing);
  }
}
