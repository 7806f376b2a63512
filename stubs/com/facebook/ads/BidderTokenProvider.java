package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the Facebook Audience Network SDK's bidder token provider: one token per process,
 * which a Facebook bid request carries.
 */
public class BidderTokenProvider {

    private static String token;

    public static synchronized String getBidderToken(Context context) {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
