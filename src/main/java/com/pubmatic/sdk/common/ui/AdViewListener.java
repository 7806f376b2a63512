package com.pubmatic.sdk.common.ui;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Matches AdEventListener's callbacks, except that SX takes a nullable rewardItem and xyP accepts null.
 */
@MainThread
public interface AdViewListener {
    /**
     * Called on the main thread; bidResponse must never be null here.
     */
    void GtClC(@NonNull com.pubmatic.sdk.common.BidResponse bidResponse);

    void SX(@Nullable RewardItem rewardItem);

    void XspCM();

    void fv();

    void jtBXd();

    void onAdClicked();

    void onAdExpired();

    void xyP(@Nullable com.pubmatic.sdk.common.base.Ad ad);
}
