package com.pubmatic.sdk.common.utility;

import android.content.Context;

/**
 * Stand-in for PubMatic's device helper; getDeviceOrientation(Context) gives the screen orientation.
 */
public class POBUtils {

    public static int getDeviceOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
