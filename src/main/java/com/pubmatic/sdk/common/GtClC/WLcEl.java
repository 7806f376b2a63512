package com.pubmatic.sdk.common.GtClC;

import androidx.annotation.NonNull;

public interface WLcEl {
    void WLcEl(@NonNull Miy adViewListener);

    void destroy();

    void show();

    void xyP(@NonNull com.pubmatic.sdk.common.base.jtBXd ad);
}
