/*
 * Supplies device and app values for bidding requests through one lazily created singleton. Most
 * getters check a fixed key in the synchronized map, otherwise compute the value from
 * UserApp.curApp() or DeviceUtils and store it. The root URL, country and decoded-constant getters
 * compute on every call. The containsKey check and the put are separate steps, so concurrent first
 * calls may each compute the value before one is stored.
 */
package app.device.info;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jh.utils.Base64Util;
import com.jh.utils.DebugLog;
import com.weltaria.common.UserApp;
import com.weltaria.common.net.UrlConfig;
import com.weltaria.common.utils.AppVersionHelper;
import com.weltaria.common.utils.CommonUtil;
import com.weltaria.common.utils.DeviceUtils;
import com.weltaria.common.utils.TypeUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Lazily caches device and app values in a synchronized map for the process lifetime. Cached values
 * are never refreshed, so orientation or network changes after the first read are not seen.
 */
public class DeviceInfoCache {

    /**
     * volatile makes a thread that skips the lock in getInstance see a fully constructed instance.
     */
    private static volatile DeviceInfoCache instance;

    /**
     * The outer null check avoids locking once the instance exists. The inner check under the lock
     * stops two racing threads from each creating one.
     */
    public static DeviceInfoCache getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoCache.class) {
                if (instance == null) {
                    instance = new DeviceInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Each getter has its own string key, except that getImei and getDeviceId share "getIMEI".
     * They therefore return the same cached value, whichever of them runs first.
     */
    private  Map<String, Object> cache = Collections.synchronizedMap(new HashMap<>());

    public String getAppPackageName() {
        String key = "getAppPkgName";
        String name;
        // Presence is tested with containsKey, so a stored null still counts as cached and is not
        // fetched again.
        if (cache.containsKey(key)) {
            name = TypeUtil.objToString(cache.get(key));
        } else {
            name = UserApp.getAppPkgName(UserApp.curApp());
            cache.put(key, name);
        }
        return name;
    }

    public String getBidBksRootUrl() {
        // Not cached. This method and getBidS2sRootUrl both ask UrlConfig for the same
        // "adsbidding" root, so they return the same URL.
        String baseUrl =    UrlConfig.getInstance().getRootUrl("adsbidding");
        DebugLog.LogDByDebug("getBidBKSRootUrl rootUrl : " + baseUrl);
        return baseUrl;
    }

    public int getScreenHeight() {
        String key = "getScreenHeight";
        int height;
        if (cache.containsKey(key)) {
            height = TypeUtil.objToInt(cache.get(key));
        } else {
            height = CommonUtil.getScreenHeight(UserApp.curApp());
            cache.put(key, height);
        }
        return height;
    }

    public String getBidS2sRootUrl() {
        String rootUrl = UrlConfig.getInstance().getRootUrl("adsbidding");
        DebugLog.LogDByDebug("getBidS2SRootUrl rootUrl : " + rootUrl);
        return rootUrl;
    }

    public boolean isLandscape() {
        String key = "isLandscape";
        boolean isLandscape;
        if (cache.containsKey(key)) {
            isLandscape = TypeUtil.objToBoolean(cache.get(key));
        } else {
            // Orientation is read from the current configuration only on the first call.
            isLandscape = UserApp.curApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            cache.put(key, isLandscape);
        }
        return isLandscape;
    }

    public String getImei() {
        String key = "getIMEI";
        String imei;
        if (cache.containsKey(key)) {
            imei = TypeUtil.objToString(cache.get(key));
        } else {
             imei = DeviceUtils.getImei();
             cache.put(key, imei);
        }
        return imei;
    }

    public String getAndroidId() {
        String key = "getAndroidId";
        String androidId;
        if (cache.containsKey(key)) {
            androidId = TypeUtil.objToString(cache.get(key));
        } else {
            androidId = DeviceUtils.getAndroidId();
            cache.put(key, androidId);
        }
        return androidId;
    }
    public String getUserAgent() {
        String key = "ua";
        String ua;
        if (cache.containsKey(key)) {
            ua = TypeUtil.objToString(cache.get(key));
        } else {
            // A WebView must be created on the main thread, so the real user agent is fetched
            // there and stored under "ua" only when the posted task runs. Until then, every call
            // posts another task and returns the string built below.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        WebView webView = new WebView(UserApp.curApp());
                        WebSettings webSettings = webView.getSettings();
                        String userAgent = webSettings.getUserAgentString();
                        cache.put(key,userAgent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            // The fallback is built from the release and model. For example, "13" and "Pixel 7"
            // give "...Android 13; Pixel 7 Build/)...". It is not put in the cache.
            String sysVersion = Build.VERSION.RELEASE; // 系统版本
            String deviceType = Build.MODEL; // 设备型号
            if (!TextUtils.isEmpty(sysVersion) && !TextUtils.isEmpty(deviceType)) {
                ua = "Mozilla/5.0 (Linux; Android " + sysVersion + "; " + deviceType + " Build/) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/88.0.4324.181 Mobile Safari/537.36";
            } else {
                // This fixed string is used only when either build field is empty.
                ua = "Mozilla/5.0 (Linux; Android 10; MI 8 SE Build/QKQ1.190828.002; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/88.0.4324.181 Mobile Safari/537.36";
            }
        }
        return ua;
    }
    public String getDeviceId() {
        String key = "getIMEI";
        String deviceId;
        if (cache.containsKey(key)) {
            deviceId = TypeUtil.objToString(cache.get(key));
        } else {
            deviceId = DeviceUtils.getImei();
            cache.put(key, deviceId);
        }
        return deviceId;
    }

    public int getScreenWidth() {
        String key = "getScreenWith";
        int width;
        if (cache.containsKey(key)) {
            width = TypeUtil.objToInt(cache.get(key));
        } else {
            width = CommonUtil.getScreenWidth(UserApp.curApp());
            cache.put(key,width);
        }
        return width;
    }

    public String getDecodedConstant() {
        // Decoded again on each call, not cached.
        return Base64Util.getBase64Decode("==QO0EDNCZkRycjRBZ0Q2YjR");
    }

    public String getVersionCode() {
        String key = "getVersionCode";
        String versionCode;
        if (cache.containsKey(key)) {
            versionCode = TypeUtil.objToString(cache.get(key));
        } else {
            // The version code is converted to a String before caching, so later reads go through
            // objToString.
            versionCode =  TypeUtil.objToString(AppVersionHelper.getInstance().getVersionCode(UserApp.curApp()));
            cache.put(key, versionCode);
        }
        return versionCode;
    }

    public double getSdkVersion() {
        return 1.1;
    }

    public int getPlatform() {
        return 1;
    }

    public String getOaid() {
        String key = "getOaid";
        String oaidString;
        if (cache.containsKey(key)) {
            oaidString = TypeUtil.objToString(cache.get(key));
        } else {
            oaidString = DeviceUtils.getOaid();
            cache.put(key, oaidString);
        }
        return oaidString;
    }

    public String getCountry() {
        // Not cached. An empty or null country code falls back to "CN", as do getSimCountry and
        // getNetworkCountry.
        String countryIsoCode = DeviceUtils.getCountry(UserApp.curApp());
        if (!TextUtils.isEmpty(countryIsoCode)) {
            return countryIsoCode;
        } else {
            return "CN";
        }
    }

    public String getSimCountry() {
        String simCountry = DeviceUtils.getSimCountry(UserApp.curApp());
        if (!TextUtils.isEmpty(simCountry)) {
            return simCountry;
        } else {
            return "CN";
        }
    }

    public int getDeviceType() {
        String key = "getDeviceType";
        int type;
        if (cache.containsKey(key)) {
            type = TypeUtil.objToInt(cache.get(key));
        } else {
            // Tablets map to 2 and all other devices to 1.
            type = (DeviceUtils.isTablet(UserApp.curApp())) ? 2 : 1;
            cache.put(key, type);
        }
        return type;
    }

    public String getNetworkCountry() {
        String networkCountry = DeviceUtils.getNetworkCountry(UserApp.curApp());
        if (!TextUtils.isEmpty(networkCountry)) {
            return networkCountry;
        } else {
            return "CN";
        }
    }

    public String getAppName() {
        String key = "getAppName";
        String name;
        if (cache.containsKey(key)) {
            name = TypeUtil.objToString(cache.get(key));
        } else {
            name =  CommonUtil.getAppName(UserApp.curApp());
            cache.put(key, name);
        }
        return name;
    }

    public int getConnectionType() {
        //0 : unknown , 1:carrier_unknown, 2:wifi, 3:2g.4g.etc, 4:2g, 5:3g, 6:4g, 7:5g.
        int connectionType = 0;
        String key = "getConnectionType";
        if (cache.containsKey(key)) {
            connectionType = TypeUtil.objToInt(cache.get(key));
        } else {

            ConnectivityManager connectivityManager =  (ConnectivityManager) UserApp.curApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network this returns 0 before anything is cached, so the next call
            // checks the network again.
            if (activeNetworkInfo == null) {
                return 0;
            }
            int type = activeNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                connectionType = 2;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                int mobile = activeNetworkInfo.getSubtype();
                TelephonyManager tm = (TelephonyManager) UserApp.curApp().getSystemService(Context.TELEPHONY_SERVICE);

                // 5G is 7. LTE gives 6 only when not roaming; roaming LTE falls through the later
                // tests to 3.
                if (mobile == TelephonyManager.NETWORK_TYPE_NR) {
                    connectionType = 7;
                } else if (mobile == TelephonyManager.NETWORK_TYPE_LTE && !tm.isNetworkRoaming()) {
                    connectionType = 6;
                } else if (mobile != TelephonyManager.NETWORK_TYPE_UMTS && mobile != TelephonyManager.NETWORK_TYPE_HSDPA && (mobile != TelephonyManager.NETWORK_TYPE_EVDO_0 || tm.isNetworkRoaming())) {
                    // GPRS, EDGE and non-roaming CDMA give 4. Roaming CDMA and any other mobile
                    // subtype, such as HSPA, give 3.
                    if (mobile != TelephonyManager.NETWORK_TYPE_GPRS && mobile != TelephonyManager.NETWORK_TYPE_EDGE && (mobile != TelephonyManager.NETWORK_TYPE_CDMA || tm.isNetworkRoaming())) {
                        connectionType = 3;
                    } else {
                        connectionType = 4;
                    }
                } else {
                    connectionType = 5;
                }
            } else {
                // Network types other than Wi-Fi and mobile, for example Ethernet, are cached as
                // 0.
                connectionType = 0;
            }
            cache.put(key, connectionType);
        }
        return connectionType;
    }
}
