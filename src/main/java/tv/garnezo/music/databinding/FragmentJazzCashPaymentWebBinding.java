/*
 * Declares a typed binding for this layout with three views: a Toolbar, a
 * ContentLoadingProgressBar and a WebView. The constructor stores them in final fields in the
 * order the subclass passes them, from slots 1 to 3 of its mapped array. All static inflate and
 * bind overloads end in the library's inflateInternal or bind with this layout's id, and the
 * shorter ones fill in the default binding component.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_jazz_cash_payment_web layout.
 */
public abstract class FragmentJazzCashPaymentWebBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * A ContentLoadingProgressBar applies a minimum delay before its show calls and a minimum
   * display time before its hide calls take effect, rather than toggling at once.
   */
  @NonNull
  public final ContentLoadingProgressBar pbJazCashWeb;

  @NonNull
  public final WebView webView;

  /**
   * Parameter order must match the subclass call, which passes slots 1, 2 and 3 for toolbar,
   * progress bar and web view.
   */
  protected FragmentJazzCashPaymentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      ContentLoadingProgressBar pbJazCashWeb,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.pbJazCashWeb = pbJazCashWeb;
    this.webView = webView;
  }

  @NonNull
  public static FragmentJazzCashPaymentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the returned binding's root is not yet in root's hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJazzCashPaymentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJazzCashPaymentWebBinding>inflateInternal(inflater, R.layout.fragment_jazz_cash_payment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJazzCashPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJazzCashPaymentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params are not resolved.
    return ViewDataBinding.<FragmentJazzCashPaymentWebBinding>inflateInternal(inflater, R.layout.fragment_jazz_cash_payment_web, null, false, component);
  }

  public static FragmentJazzCashPaymentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJazzCashPaymentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated tree of this layout, or the library cannot match
    // the binding class.
    return (FragmentJazzCashPaymentWebBinding)bind(component, view, R.layout.fragment_jazz_cash_payment_web);
  }
}
