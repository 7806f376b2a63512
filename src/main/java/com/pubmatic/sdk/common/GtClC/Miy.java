package com.pubmatic.sdk.common.GtClC;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Matches GtClC's callbacks, except that SX takes a nullable rewardItem and xyP accepts null.
 */
@MainThread
public interface Miy {
    void GtClC(@NonNull com.pubmatic.sdk.common.jtBXd bidResponse);

    void SX(@Nullable jtBXd rewardItem);

    void XspCM();

    void fv();

    void jtBXd();

    void onAdClicked();

    void onAdExpired();

    void xyP(@Nullable com.pubmatic.sdk.common.base.jtBXd ad);
}
