package com.pubmatic.sdk.openwrap.core;

import android.content.Context;

import com.pubmatic.sdk.common.base.BaseBidder;

/**
 * Stand-in for PubMatic's OpenWrap bidder for one ad request (its bid server is not rebuilt).
 */
public class OpenWrapPartner extends BaseBidder<POBBid> {

    public OpenWrapPartner(POBRequest request, Context context) {
    }
}
