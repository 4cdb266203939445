/*
 * Declares a typed binding for fragment_in_app_go_pro with eight views: an ImageView, two Buttons,
 * a LinearLayout, a FrameLayout, a WebView and two TextViews. The constructor stores each one in a
 * final field, in the order the subclass passes them from slots 1 through 8 of its mapped array.
 * Every static inflate and bind overload ends in the library's inflateInternal or bind with the
 * fragment_in_app_go_pro layout id. The overloads without a component argument supply the default
 * one.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_in_app_go_pro layout.
 */
public abstract class FragmentInAppGoProBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idGarnezoProLogo;

  @NonNull
  public final Button btnSkipGoPro;

  @NonNull
  public final LinearLayout llGoPro;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView packageDescription;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final Button btnTryProNow;

  /**
   * Argument order must match the field assignments below. The two Buttons and the two TextViews
   * share a type, so swapping either pair in a call would still compile but would bind the wrong
   * views.
   */
  protected FragmentInAppGoProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idGarnezoProLogo,
      Button btnSkipGoPro,
      LinearLayout llGoPro,
      FrameLayout flWebView,
      WebView webView,
      TextView packageDescription,
      TextView packagePrice,
      Button btnTryProNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idGarnezoProLogo = idGarnezoProLogo;
    this.btnSkipGoPro = btnSkipGoPro;
    this.llGoPro = llGoPro;
    this.flWebView = flWebView;
    this.webView = webView;
    this.packageDescription = packageDescription;
    this.packagePrice = packagePrice;
    this.btnTryProNow = btnTryProNow;
  }

  @NonNull
  public static FragmentInAppGoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root at once; a fragment passes false
    // and lets the framework add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppGoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is a DataBindingComponent or null; it is handed to the library unchanged.
    return ViewDataBinding.<FragmentInAppGoProBinding>inflateInternal(inflater, R.layout.fragment_in_app_go_pro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInAppGoProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppGoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params from the XML are not resolved.
    return ViewDataBinding.<FragmentInAppGoProBinding>inflateInternal(inflater, R.layout.fragment_in_app_go_pro, null, false, component);
  }

  public static FragmentInAppGoProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppGoProBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_in_app_go_pro tree for the cast to hold.
    return (FragmentInAppGoProBinding)bind(component, view, R.layout.fragment_in_app_go_pro);
  }
}
