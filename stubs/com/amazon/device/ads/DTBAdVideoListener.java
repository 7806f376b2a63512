package com.amazon.device.ads;

/**
 * Stand-in for Amazon's DTB video ad listener.
 */
public interface DTBAdVideoListener {}
