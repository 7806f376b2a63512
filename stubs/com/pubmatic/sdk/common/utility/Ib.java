package com.pubmatic.sdk.common.utility;

import android.content.Context;

/**
 * Stand-in for PubMatic's device helper; Ib(Context) gives the screen orientation.
 */
public class Ib {

    public static int Ib(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
