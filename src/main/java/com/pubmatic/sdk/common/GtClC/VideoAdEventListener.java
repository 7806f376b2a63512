package com.pubmatic.sdk.common.GtClC;

import androidx.annotation.MainThread;

import com.pubmatic.sdk.common.POBDataType;

@MainThread
public interface VideoAdEventListener {
    void fv(POBDataType.POBVideoAdEventType videoAdEvent);
}
