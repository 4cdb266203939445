/*
 * Typed navigation arguments for JazzCashWebViewFragment: a package id and a mobile number, read
 * back from the destination's argument bundle. Both are required, and fromBundle throws rather
 * than build an instance with either one absent.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JazzCashWebViewFragmentArgs implements NavArgs {
  /**
   * Companion singleton; the static fromBundle on the outer class forwards to it.
   */
  public static final Companion Companion = new Companion(null);

  private final long packageId;

  private final String mobileNumber;

  public JazzCashWebViewFragmentArgs(long packageId, String mobileNumber) {
    Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
    this.packageId = packageId;
    this.mobileNumber = mobileNumber;
  }

  public final long getPackageId() {
    return this.packageId;
  }

  public final String getMobileNumber() {
    return this.mobileNumber;
  }

  public static final JazzCashWebViewFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof JazzCashWebViewFragmentArgs)) return false;
    JazzCashWebViewFragmentArgs that = (JazzCashWebViewFragmentArgs) other;
    // Equality needs both fields to match: packageId by value, and mobileNumber with null-safe
    // equals.
    if (this.packageId != that.packageId) return false;
    if (!Intrinsics.areEqual(this.mobileNumber, that.mobileNumber)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // For example, packageId 5 gives Long.hashCode(5) = 5, so the hash is 155 plus the mobile
    // number's hash.
    return Long.hashCode(packageId) * 31 + mobileNumber.hashCode();
  }

  @Override
  public String toString() {
    return "JazzCashWebViewFragmentArgs(packageId=" + packageId + ", mobileNumber=" + mobileNumber + ")";
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final JazzCashWebViewFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set before any read so the bundle unpacks its contents with this app's
      // classes.
      bundle.setClassLoader(JazzCashWebViewFragmentArgs.class.getClassLoader());
      // packageId is checked first, so a bundle missing both keys reports packageId.
      if (!bundle.containsKey("packageId")) {
        throw new IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue");
      } else {
        long packageId = bundle.getLong("packageId");
        if (!bundle.containsKey("mobileNumber")) {
          throw new IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue");
        } else {
          String mobileNumber = bundle.getString("mobileNumber");
          // A key present with a null value passes containsKey, so the null needs this separate
          // check.
          if (mobileNumber == null) {
            throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
          } else {
            return new JazzCashWebViewFragmentArgs(packageId, mobileNumber);
          }
        }
      }
    }
  }
}
