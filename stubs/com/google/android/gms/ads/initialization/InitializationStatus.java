// Stand-in for Google Mobile Ads' InitializationStatus (ads SDK not served): carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
