package com.facebook.biddingkit.gen;

/**
 * Stand-in for the Bidding Kit's Facebook ad formats that a Facebook slot bids for.
 */
public enum FacebookAdBidFormat {
    BANNER_HEIGHT_50,
    NATIVE_BANNER,
    INTERSTITIAL,
    REWARDED_VIDEO
}
