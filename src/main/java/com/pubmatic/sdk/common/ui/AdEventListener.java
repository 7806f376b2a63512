/*
 * Main-thread listener receiving ad events: a non-null bid response, an Ad, a click, expiry and
 * four further no-argument calls.
 */
package com.pubmatic.sdk.common.ui;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

@MainThread
public interface AdEventListener {
    void GtClC(@NonNull com.pubmatic.sdk.common.BidResponse bidResponse);

    void SX();

    void XspCM();

    void fv();

    void jtBXd();

    void onAdClicked();

    void onAdExpired();

    void xyP(com.pubmatic.sdk.common.base.Ad ad);
}
