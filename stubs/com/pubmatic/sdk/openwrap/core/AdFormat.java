package com.pubmatic.sdk.openwrap.core;

/**
 * Stand-in for PubMatic's ad format.
 */
public class AdFormat {}
