/*
 * Interstitial renderer contract: a required view listener, rendering of a non-null ad, show and
 * destroy.
 */
package com.pubmatic.sdk.common.ui;

import androidx.annotation.NonNull;

public interface InterstitialRendering {
    void setAdViewListener(@NonNull AdViewListener adViewListener);

    void destroy();

    void show();

    void renderAd(@NonNull com.pubmatic.sdk.common.base.Ad ad);
}
