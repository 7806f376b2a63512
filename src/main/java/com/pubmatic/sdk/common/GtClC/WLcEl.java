package com.pubmatic.sdk.common.GtClC;

import androidx.annotation.NonNull;

public interface WLcEl {
    void setAdViewListener(@NonNull AdViewListener adViewListener);

    void destroy();

    void show();

    void renderAd(@NonNull com.pubmatic.sdk.common.base.Ad ad);
}
