package com.pubmatic.sdk.common.base;

/**
 * Stand-in for PubMatic's partner configuration.
 */
public interface POBPartnerConfig {}
