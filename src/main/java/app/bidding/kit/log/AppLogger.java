/*
 * Static wrappers over android.util.Log for debug and error output, each under a tag the caller
 * chooses.
 */
package app.bidding.kit.log;

import android.util.Log;

public class AppLogger {

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
