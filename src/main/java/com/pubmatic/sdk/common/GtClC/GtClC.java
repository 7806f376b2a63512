package com.pubmatic.sdk.common.GtClC;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

@MainThread
public interface GtClC {
    void GtClC(@NonNull com.pubmatic.sdk.common.jtBXd bidResponse);

    void SX();

    void XspCM();

    void fv();

    void jtBXd();

    void onAdClicked();

    void onAdExpired();

    void xyP(com.pubmatic.sdk.common.base.jtBXd ad);
}
