/*
 * Callback that receives one offset's tracking URLs, grouped by event type, when OffsetEventQueue
 * dispatches them.
 */
package com.pubmatic.sdk.video.player;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.video.vastmodels.POBVastCreative;

import java.util.List;
import java.util.Map;

public interface TrackingEventListener {
    void dispatchEvents(@NonNull Map<POBVastCreative.POBEventTypes, List<String>> eventData);
}
