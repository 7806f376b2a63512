package com.pubmatic.sdk.common.GtClC;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Ib {
    void setVideoAdEventListener(@Nullable VideoAdEventListener videoAdEventListener);

    void WLcEl(int refreshInterval);

    void destroy();

    void setAdEventListener(@Nullable AdEventListener adEventListener);

    void renderAd(@NonNull com.pubmatic.sdk.common.base.Ad ad);
}
