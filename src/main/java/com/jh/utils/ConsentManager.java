package com.jh.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the consent that a consent tool stores in the default SharedPreferences under the IAB TCF
 * keys; false when nothing is stored.
 */
public class ConsentManager {

    private static ConsentManager instance;

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public boolean isLocationEea(Context context) {
        // Only a stored 1 means EEA. A missing key reads as 0, which gives false.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", 0) == 1;
    }

    // Purpose 1 (store and access information on a device) is the first character of the string.
    public boolean isAllowPersonalAds(Context context) {
        String purposes = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "");
        // A missing string reads as empty, which does not start with "1", so there is no consent.
        return purposes.startsWith("1");
    }
}
