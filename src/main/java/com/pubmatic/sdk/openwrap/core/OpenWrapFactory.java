/*
 * Builds the OpenWrap partner instantiator for a request: a new OpenWrapPartner bidder, given the
 * identifier "OpenWrap", is paired with the same context.
 */
package com.pubmatic.sdk.openwrap.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.base.BaseBidder;

public class OpenWrapFactory {

    @NonNull
    public static OpenWrapPartnerInstantiator create(@NonNull Context context,
        @NonNull POBRequest poRequest) {
        BaseBidder<POBBid> bidder = new OpenWrapPartner(poRequest, context);
        bidder.setIdentifier("OpenWrap");
        return new OpenWrapPartnerInstantiator(context, bidder);
    }

}
