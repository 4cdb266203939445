/*
 * Builds the navigation actions that leave the payment options screen: one to a web view with a
 * title and url, and one to JazzCashWebViewFragment with a package id and mobile number. Callers
 * get a NavDirections from the static methods or from the Companion. Each action object carries a
 * fixed action id and writes its arguments into a fresh Bundle when navigation asks for them. Both
 * action classes define equals and hashCode over their arguments.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActionIds;

public final class PaymentOptionsFragmentDirections {
  public static final PaymentOptionsFragmentDirections.Companion Companion = new PaymentOptionsFragmentDirections.Companion((DefaultConstructorMarker)null);

  /**
   * Private, so instances are created only through the factory methods below.
   */
  private static final class ActionPaymentOptionsFragmentToWebViewFragment implements NavDirections {
    private final int actionId;

    private final String title;

    private final String url;

    public ActionPaymentOptionsFragmentToWebViewFragment(String title, String url) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(url, "url");
      this.title = title;
      this.url = url;
      // The action id is fixed for this class and is not passed in.
      actionId = ActionIds.action_paymentOptionsFragment_to_webViewFragment;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle on each call, keyed by "title" and "url"; the destination must read those
      // same names.
      Bundle result = new Bundle();
      result.putString("title", title);
      result.putString("url", url);
      return result;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public String toString() {
      return "ActionPaymentOptionsFragmentToWebViewFragment(title=" + title + ", url=" + url + ")";
    }

    @Override
    public int hashCode() {
      // Combines both strings with the usual 31 multiplier, over the same fields equals compares.
      int result = title.hashCode();
      result = result * 31 + url.hashCode();
      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ActionPaymentOptionsFragmentToWebViewFragment)) return false;
      ActionPaymentOptionsFragmentToWebViewFragment that = (ActionPaymentOptionsFragmentToWebViewFragment) other;
      if (!Intrinsics.areEqual(title, that.title)) return false;
      if (!Intrinsics.areEqual(url, that.url)) return false;
      return true;
    }
  }

  /**
   * Carries the two values JazzCashWebViewFragmentArgs requires at the destination.
   */
  private static final class ActionPaymentOptionsFragmentToJazzCashWebViewFragment implements NavDirections {
    private final int actionId;

    private final long packageId;

    private final String mobileNumber;

    public ActionPaymentOptionsFragmentToJazzCashWebViewFragment(long packageId, String mobileNumber) {
      Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
      this.packageId = packageId;
      this.mobileNumber = mobileNumber;
      actionId = ActionIds.action_paymentOptionsFragment_to_jazzCashWebViewFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The keys and types match what JazzCashWebViewFragmentArgs.fromBundle reads, packageId
      // through getLong and mobileNumber through getString, so its required-argument checks pass.
      result.putLong("packageId", packageId);
      result.putString("mobileNumber", mobileNumber);
      return result;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public java.lang.String toString() {
      return "ActionPaymentOptionsFragmentToJazzCashWebViewFragment(packageId=" + packageId + ", mobileNumber=" + mobileNumber + ")";
    }

    @Override
    public int hashCode() {
      // For packageId 7 this starts at 7, then becomes 7 * 31 = 217 plus the mobile number's hash.
      int result = Long.hashCode(packageId);
      result = result * 31 + mobileNumber.hashCode();
      return result;
    }

    @Override
    public boolean equals(java.lang.Object other) {
      if (this == other) return true;
      if (!(other instanceof ActionPaymentOptionsFragmentToJazzCashWebViewFragment)) return false;
      ActionPaymentOptionsFragmentToJazzCashWebViewFragment that = (ActionPaymentOptionsFragmentToJazzCashWebViewFragment) other;
      // packageId is compared by value first, then mobileNumber with null-safe equals.
      if (this.packageId != that.packageId) return false;
      if (!Intrinsics.areEqual(mobileNumber, that.mobileNumber)) return false;
      return true;
    }
  }

  /**
   * Static forwarders let Java callers skip the Companion; the Companion makes the same null
   * checks the constructors repeat.
   */
  public static NavDirections actionPaymentOptionsFragmentToJazzCashWebViewFragment(long packageId, String mobileNumber) {
    return Companion.actionPaymentOptionsFragmentToJazzCashWebViewFragment(packageId, mobileNumber);
  }

  public static NavDirections actionPaymentOptionsFragmentToWebViewFragment(String title, String url) {
    return Companion.actionPaymentOptionsFragmentToWebViewFragment(title, url);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections actionPaymentOptionsFragmentToJazzCashWebViewFragment(long packageId, String mobileNumber) {
      Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
      return new PaymentOptionsFragmentDirections.ActionPaymentOptionsFragmentToJazzCashWebViewFragment(packageId, mobileNumber);
    }

    public final NavDirections actionPaymentOptionsFragmentToWebViewFragment(String title, String url) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(url, "url");
      return new PaymentOptionsFragmentDirections.ActionPaymentOptionsFragmentToWebViewFragment(title, url);
    }
  }

}
