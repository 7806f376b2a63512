/*
 * Reward description giving a non-null string value and an integer amount.
 */
package com.pubmatic.sdk.common.ui;

import androidx.annotation.NonNull;

public interface RewardItem {
    @NonNull
    String fv();

    int getAmount();
}
