package com.pubmatic.sdk.openwrap.core;

import com.pubmatic.sdk.common.POBError;

/**
 * Callback to propagate a partner response to its listener.
 * */
public interface PartnerCallback {

    /**
     * Callback method to inform about success.
     */
    void onSuccess();

    /**
     * Callback method to inform about an error.
     *
     * @param error {@link POBError} describing the error.
     */
    void onError(POBError error);

    /**
     * Callback method to inform that the ad has started.
     */
    void onStart();

    /**
     * Callback method to inform that the ad is completed.
     */
    void onComplete();

    /**
     * Callback method to inform that the ad is closed.
     */
    void onClose();
}
