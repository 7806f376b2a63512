/*
 * Reads the Google Play advertising id. The private fetch wraps AdvertisingIdClient and turns any
 * Exception into a logged error and a null result. The public getter maps that null to an empty
 * string, so callers get a String and no Exception from this class.
 */
package app.device.info;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import app.bidding.kit.log.AppLogger;

/**
 * Util工具类方法
 */
public class AdIdUtils {
    private static final String TAG ="Utils";
    /**
     * 从google play拿 ad id
     */
    @Nullable
    private static AdvertisingIdClient.Info fetchAdvertisingInfo(Context context) {
        try {
            // AdvertisingIdClient blocks while it talks to Google Play services and throws if
            // called on the main thread. That exception lands in the generic catch below.
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (GooglePlayServicesNotAvailableException e) {
            AppLogger.logError(TAG, "Failed to get AdvertisingIdClient: ", e);
        } catch (GooglePlayServicesRepairableException e) {
            AppLogger.logError(TAG, "Failed to get AdvertisingIdClient: ", e);
        } catch (Exception e) {
            AppLogger.logError(TAG, "Failed to get AdvertisingIdClient: ", e);
        }
        return null;
    }

    /**
     * 拿到ad id
     */
    public static String getAdvertisingId(Context context) {
        AdvertisingIdClient.Info info = fetchAdvertisingInfo(context);
        // A missing Info, such as when Play services are unavailable, gives an empty string rather
        // than null.
        return info != null? info.getId(): "";
    }
}
