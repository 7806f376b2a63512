package com.facebook.ads.internal.util.common;

/**
 * Stand-in for the Facebook Audience Network SDK's argument checks.
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
