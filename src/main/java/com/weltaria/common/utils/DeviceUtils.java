/*
 * Static reads of device identity and region. The id methods go through UserApp.curApp() and
 * return "" rather than null. The country methods take a context and return the locale, SIM and
 * network country codes from Configuration and TelephonyManager.
 */
package com.weltaria.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.weltaria.common.UserApp;

public class DeviceUtils {

    public static String getAndroidId() {
        return TypeUtil.objToString(Settings.Secure.getString(UserApp.curApp().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * "" where the platform refuses the device id (no phone-state permission, or API 29 and later).
     */
    public static String getImei() {
        try {
            return TypeUtil.objToString(telephony(UserApp.curApp()).getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The app ships no OAID service client, so there is no OAID to read.
     */
    public static String getOaid() {
        return "";
    }

    public static String getCountry(Context context) {
        // The UI locale's country, upper-case like "US"; it may be empty and can differ from the
        // SIM or network country.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getSimCountry(Context context) {
        // TelephonyManager gives lower-case ISO codes such as "us", and an empty string when no
        // SIM or network is available.
        return telephony(context).getSimCountryIso();
    }

    public static String getNetworkCountry(Context context) {
        return telephony(context).getNetworkCountryIso();
    }

    public static boolean isTablet(Context context) {
        // Masks out the screen-size bits and counts large and xlarge screens as tablets, while
        // small and normal screens are not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
