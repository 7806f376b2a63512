/*
 * Checks which DeviceInfoCache reads are cached per instance and which are read again, changing
 * settings, telephony, connectivity and installed packages underneath it through Robolectric
 * shadows. Tests build their own DeviceInfoCache so values cached by other tests cannot leak in,
 * and use getInstance() only for reads that are not cached. The last test covers AdIdUtils, which
 * returns an advertising id only once the Play services package is installed.
 */
package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.weltaria.common.R;
import com.weltaria.common.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCacheTest {

    private final UserApp app = UserApp.curApp();

    // The singleton may already hold values from other tests, so the cached reads use fresh caches.
    @Test
    public void readsDeviceValuesOfTheRunningApp() {
        DeviceInfoCache cache = new DeviceInfoCache();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "first");
        assertEquals("first", cache.getAndroidId());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "second");
        // The Android id is cached on first read, so the changed setting is not seen.
        assertEquals("first", cache.getAndroidId());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));
        tm.setDeviceId("111");
        // The permission is granted first; getImei and getDeviceId share one cached value, so
        // after the id changes to "222" getDeviceId still returns "111".
        assertEquals("111", cache.getImei());
        tm.setDeviceId("222");
        assertEquals("111", cache.getDeviceId());

        DeviceInfoCache shared = DeviceInfoCache.getInstance();
        tm.setSimCountryIso("");
        // An empty SIM country falls back to "CN", and the value is read anew each time, so "de"
        // shows up at once.
        assertEquals("CN", shared.getSimCountry());
        tm.setSimCountryIso("de");
        assertEquals("de", shared.getSimCountry());
        assertEquals(app.getString(R.string.url_root_adsbidding), shared.getBidBksRootUrl());
    }

    @Test
    public void connectionTypeIsCachedOnlyOnceANetworkIsSeen() {
        ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        DeviceInfoCache cache = new DeviceInfoCache();
        cm.setActiveNetworkInfo(null);
        // With no active network the result is 0 and nothing is cached, so the network set next is
        // still picked up.
        assertEquals(0, cache.getConnectionType());
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals(6, cache.getConnectionType());
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The first value seen, 6 for LTE mobile, stays even after a switch to Wi-Fi, while a
        // fresh cache reports 2.
        assertEquals(6, cache.getConnectionType());
        assertEquals(2, new DeviceInfoCache().getConnectionType());
    }

    @Test
    public void advertisingIdNeedsPlayServices() throws Exception {
        // Without the Play services package installed the id is an empty string.
        assertEquals("", AdIdUtils.getAdvertisingId(app));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        String id = AdIdUtils.getAdvertisingId(app);
        assertFalse(id.isEmpty());
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), id);
    }
}
