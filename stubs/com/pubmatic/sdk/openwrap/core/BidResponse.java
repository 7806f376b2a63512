package com.pubmatic.sdk.openwrap.core;

/**
 * Stand-in for the bid that PubMatic's bid event listener receives.
 */
public class BidResponse {}
