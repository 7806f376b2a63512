/*
 * Starts at most one AppLovin initialization at a time and fans out its result. initSDK answers at
 * once when a configuration is stored. Otherwise it queues the listener and starts initialization
 * unless one is already running. The SDK callback stores the configuration, notifies every queued
 * listener and empties the queue.
 */
package bidding.core.sdk;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Initializes AppLovin once per process; listeners that ask while it runs are told when it ends,
 * later ones at once.
 */
public class MaxSdkManager {

    private static MaxSdkManager instance;

    private boolean isIniting;
    private AppLovinSdkConfiguration sdkConfiguration;
    private final List<InitListener> listeners = new ArrayList<>();

    public interface InitListener {
        void onInitSucceed(AppLovinSdkConfiguration config);

        void onInitFail();
    }

    public static synchronized MaxSdkManager getInstance() {
        if (instance == null) {
            instance = new MaxSdkManager();
        }
        return instance;
    }

    public void initSDK(Context context, InitListener listener) {
        if (sdkConfiguration != null) {
            listener.onInitSucceed(sdkConfiguration);
            return;
        }
        listeners.add(listener);
        // A caller arriving during initialization only joins the queue, so initializeSdk is
        // started just once for them all.
        if (isIniting) {
            return;
        }
        isIniting = true;
        AppLovinSdk.getInstance(context).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                isIniting = false;
                sdkConfiguration = configuration;
                for (InitListener l : listeners) {
                    // A null configuration fails every waiter, and because sdkConfiguration stays
                    // null, the next initSDK call starts a fresh attempt.
                    if (configuration != null) {
                        l.onInitSucceed(configuration);
                    } else {
                        l.onInitFail();
                    }
                }
                listeners.clear();
            }
        });
    }
}
