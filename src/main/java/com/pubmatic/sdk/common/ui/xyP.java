/*
 * Callbacks taking a non-null bid response, a non-null View, or a nullable error string.
 */
package com.pubmatic.sdk.common.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface xyP {
    void JxnI(@NonNull com.pubmatic.sdk.common.BidResponse bidResponse);

    void uvPO(@NonNull View view);

    void yZLqX(@Nullable String error);
}
