package com.pubmatic.sdk.common.GtClC;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Ib {
    void Ib(@Nullable yZLqX videoAdEventListener);

    void WLcEl(int refreshInterval);

    void destroy();

    void dob(@Nullable GtClC adEventListener);

    void xyP(@NonNull com.pubmatic.sdk.common.base.jtBXd ad);
}
