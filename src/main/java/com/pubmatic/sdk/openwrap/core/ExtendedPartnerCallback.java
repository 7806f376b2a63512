package com.pubmatic.sdk.openwrap.core;

import androidx.annotation.Nullable;

/**
 * A {@link PartnerCallback} that also receives partner data.
 * */
public interface ExtendedPartnerCallback extends PartnerCallback {

    /**
     * Callback method to get partner data.
     *
     * @param partnerDataContainer Optional reference to a {@link PartnerDataContainer}
     */
    void onPartnerData(@Nullable PartnerDataContainer partnerDataContainer);
}
