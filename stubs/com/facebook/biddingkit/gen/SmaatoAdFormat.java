package com.facebook.biddingkit.gen;

/**
 * Stand-in for the Bidding Kit's Smaato ad formats.
 */
public enum SmaatoAdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED_VIDEO
}
