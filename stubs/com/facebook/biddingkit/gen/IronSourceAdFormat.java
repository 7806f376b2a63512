package com.facebook.biddingkit.gen;

/**
 * Stand-in for the Bidding Kit's IronSource ad formats (the constants the project uses).
 */
public enum IronSourceAdFormat {
    INTERSTITIAL,
    REWARDED_VIDEO
}
