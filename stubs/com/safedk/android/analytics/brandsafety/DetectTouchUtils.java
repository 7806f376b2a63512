package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

import com.safedk.android.utils.Logger;

/**
 * Stand-in for SafeDK's touch detection: it logs each touch that an activity hands to it.
 */
public class DetectTouchUtils {

    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        Logger.d("activityOnTouch " + sdkPackage + " " + MotionEvent.actionToString(event.getAction())
                + " at " + event.getX() + "," + event.getY());
    }
}
