/*
 * Carries the two navigation arguments for the web view screen and rebuilds them from the
 * destination's Bundle. fromBundle reads both keys, rejects a missing one and hands the pair to
 * the constructor, whose getters return them unchanged.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments for the subscription web view: the toolbar title and the page url, both
 * required and non-null (PaymentOptionsFragmentDirections puts them under these keys).
 */
public final class WebViewFragmentArgs implements NavArgs {
  private final String title;

  private final String url;

  public WebViewFragmentArgs(String title, String url) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(url, "url");
    this.title = title;
    this.url = url;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getUrl() {
    return this.url;
  }

  public static final WebViewFragmentArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    String title = bundle.getString("title");
    // title is checked before url, so a bundle lacking both reports only title. A key present with
    // a null value counts as missing, since getString returns null in both cases.
    if (title == null) {
      throw new IllegalArgumentException("Required argument \"title\" is missing or null.");
    }
    String url = bundle.getString("url");
    if (url == null) {
      throw new IllegalArgumentException("Required argument \"url\" is missing or null.");
    }
    return new WebViewFragmentArgs(title, url);
  }
}
