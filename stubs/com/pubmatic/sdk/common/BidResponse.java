package com.pubmatic.sdk.common;

/**
 * Stand-in for PubMatic's bid response that its ad event listeners get.
 */
public class BidResponse {}
