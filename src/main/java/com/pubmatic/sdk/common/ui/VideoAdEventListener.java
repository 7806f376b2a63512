/*
 * Main-thread listener that receives video ad events as POBVideoAdEventType values.
 */
package com.pubmatic.sdk.common.ui;

import androidx.annotation.MainThread;

import com.pubmatic.sdk.common.POBDataType;

@MainThread
public interface VideoAdEventListener {
    void fv(POBDataType.POBVideoAdEventType videoAdEvent);
}
