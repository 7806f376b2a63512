package com.pubmatic.sdk.openwrap.core;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * Callback to receive bid results and display events.
 */
@MainThread
public abstract class OpenWrapCallback {

    /**
     * Informs when a bid result is available.
     *
     * @param result nullable reference to a {@link POBBid}, which may be returned.
     */
    public abstract void onBid(@Nullable POBBid result);

    /**
     * Informs that the ad is shown.
     */
    public abstract void onShown();


}
