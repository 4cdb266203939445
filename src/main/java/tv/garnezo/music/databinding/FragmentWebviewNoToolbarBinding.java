/*
 * Gives typed access to the down-arrow image and the WebView of fragment_webview_no_toolbar. The
 * binding can be made by inflating that layout or by attaching to a view already inflated from it.
 * The shorter overloads fetch the default component from DataBindingUtil and forward to the
 * deprecated ones. Those do the work through ViewDataBinding, which creates the concrete subclass
 * that fills these fields.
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
import android.widget.ImageView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_webview_no_toolbar layout.
 */
public abstract class FragmentWebviewNoToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final WebView webView;

  /**
   * The subclass finds the views and passes them in. The fields are final, so each binding keeps
   * the same two views for its whole life.
   */
  protected FragmentWebviewNoToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownArrow,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownArrow = ivDownArrow;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebviewNoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewNoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, but the return value is still
    // this binding rather than the parent.
    return ViewDataBinding.<FragmentWebviewNoToolbarBinding>inflateInternal(inflater, R.layout.fragment_webview_no_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewNoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewNoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout parameters of the layout's root element are not applied until a
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentWebviewNoToolbarBinding>inflateInternal(inflater, R.layout.fragment_webview_no_toolbar, null, false, component);
  }

  public static FragmentWebviewNoToolbarBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewNoToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout. The layout id tells the library
    // which binding class to build.
    return (FragmentWebviewNoToolbarBinding)bind(component, view, R.layout.fragment_webview_no_toolbar);
  }
}
