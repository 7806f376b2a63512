package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppLovin MAX's loaded ad: its revenue, network and (native) ad. What a load of an ad
 * unit returns is the fill that the caller set for that unit; a unit without a fill fails to load.
 */
public class MaxAd {

    private static final Map<String, MaxAd> FILLS = new HashMap<>();

    private final double revenue;
    private final String networkName;
    private final MaxNativeAd nativeAd;

    private MaxAd(double revenue, String networkName, MaxNativeAd nativeAd) {
        this.revenue = revenue;
        this.networkName = networkName;
        this.nativeAd = nativeAd;
    }

    /** Sets what a load of this ad unit returns (for tests). */
    public static synchronized void setFill(String adUnitId, double revenue, String networkName, MaxNativeAd nativeAd) {
        FILLS.put(adUnitId, new MaxAd(revenue, networkName, nativeAd));
    }

    /** The fill of an ad unit, or null: the stand-in ad types load through this. */
    public static synchronized MaxAd fillOf(String adUnitId) {
        return FILLS.get(adUnitId);
    }

    public double getRevenue() {
        return revenue;
    }

    /** The fill gives the revenue exactly. */
    public String getRevenuePrecision() {
        return "exact";
    }

    public String getNetworkName() {
        return networkName;
    }

    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
