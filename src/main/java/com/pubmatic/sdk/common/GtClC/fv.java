package com.pubmatic.sdk.common.GtClC;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface fv {
    void WLcEl();

    void destroy();

    /**
     * The listener may be null here, but the ad passed to xyP must not be.
     */
    void dob(@Nullable com.pubmatic.sdk.common.base.XspCM adListener);

    void xyP(@NonNull com.pubmatic.sdk.common.base.jtBXd ad);
}
