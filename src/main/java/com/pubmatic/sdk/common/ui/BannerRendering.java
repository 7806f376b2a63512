/*
 * Banner renderer contract: nullable ad and video event listeners, an int refresh interval,
 * rendering of a non-null ad, and destroy.
 */
package com.pubmatic.sdk.common.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BannerRendering {
    void setVideoAdEventListener(@Nullable VideoAdEventListener videoAdEventListener);

    void WLcEl(int refreshInterval);

    void destroy();

    void setAdEventListener(@Nullable AdEventListener adEventListener);

    void renderAd(@NonNull com.pubmatic.sdk.common.base.Ad ad);
}
