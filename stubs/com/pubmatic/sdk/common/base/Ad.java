package com.pubmatic.sdk.common.base;

/**
 * Stand-in for a PubMatic ad that its renderers are given.
 */
public class Ad {}
