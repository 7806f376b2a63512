package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad (an ad service, not rebuilt): what every ad
 * type is, as its listeners receive it.
 */
public interface Ad {
}
