// Stand-in for Google Mobile Ads' MobileAds (ads SDK not served): starts nothing, reports at once that it is done.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("MobileAds", "ads are not available in this build");
        if (listener != null) listener.onInitializationComplete(new InitializationStatus());
    }
}
