package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

import com.safedk.android.utils.Logger;

/**
 * Stand-in for SafeDK's ad click detection: it logs the intent that an ad click starts.
 */
public class BrandSafetyUtils {

    public static void detectAdClick(Intent intent, String sdkPackage) {
        Logger.d("detectAdClick " + sdkPackage + " " + intent);
    }
}
