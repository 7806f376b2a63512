package com.pubmatic.sdk.openwrap.core;

/**
 * Stand-in for PubMatic's bid event: the ad object that fetched the bid.
 */
public interface POBBidEvent {}
