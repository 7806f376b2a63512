/*
 * Callers reach the single instance through getInstance() and call initSDK with a listener. A
 * finished success answers onInitSucceed at once; otherwise AudienceNetworkAds.initialize runs,
 * and its callback picks onInitSucceed or onInitFail with the SDK's message.
 */
package adsbid.core.sdk;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.jh.utils.DebugLog;

/**
 * Initializes the Facebook SDK once per process and tells each caller the result.
 */
public class SdkManager {

    private static final SdkManager instance = new SdkManager();

    /**
     * Set only when the SDK callback reports success, so after a failed attempt the next initSDK
     * call tries again.
     */
    private boolean initialized;

    public interface SdkInitListener {
        void onInitSucceed(String reason);

        void onInitFail(String reason);
    }

    public static SdkManager getInstance() {
        return instance;
    }

    public void initSDK(Context context, String appId, String appKey, final SdkInitListener listener) {
        if (initialized) {
            listener.onInitSucceed("Facebook SDK already initialized");
            return;
        }
        AudienceNetworkAds.initialize(context, (success, message) -> {
            DebugLog.LogDByDebug("Facebook SDK init " + success + " " + message);
            if (success) {
                initialized = true;
                listener.onInitSucceed(message);
            } else {
                listener.onInitFail(message);
            }
        });
    }
}
