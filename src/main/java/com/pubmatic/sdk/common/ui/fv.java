package com.pubmatic.sdk.common.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface fv {
    void WLcEl();

    void destroy();

    /**
     * The listener may be null here, but the ad passed to renderAd must not be.
     */
    void setAdListener(@Nullable com.pubmatic.sdk.common.base.AdListener adListener);

    void renderAd(@NonNull com.pubmatic.sdk.common.base.Ad ad);
}
