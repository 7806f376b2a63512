package com.pubmatic.sdk.openwrap.core;

/**
 * Stand-in for PubMatic's container of partner data.
 */
public class PartnerDataContainer {}
