/*
 * Two-call contract: one takes a non-null Activity, the other is onDestroy.
 */
package com.pubmatic.sdk.common.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface SX {
    void fv(@NonNull Activity activity);

    void onDestroy();
}
