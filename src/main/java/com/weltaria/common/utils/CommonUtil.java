/*
 * Static helpers read from the context's resources: dp-to-pixel conversion, screen size and app
 * label.
 */
package com.weltaria.common.utils;

import android.content.Context;

public class CommonUtil {

    public static int dip2px(Context context, float dpValue) {
        // dp times density is rounded to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        // Pixel sizes come from the current display metrics, so width and height swap when the
        // orientation changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
