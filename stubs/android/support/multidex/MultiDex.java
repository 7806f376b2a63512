package android.support.multidex;

import android.content.Context;

/**
 * Stand-in for the support library's MultiDex: on API 21 and later the platform loads every dex
 * file itself, so there is nothing to install.
 */
public final class MultiDex {

    /**
     * Empty, unlike the library, which loads secondary dex files below API 21.
     */
    public static void install(Context context) {
    }
}
