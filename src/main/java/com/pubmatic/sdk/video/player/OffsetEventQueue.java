/*
 * Holds tracking URLs keyed by an integer playback offset and then by event type, and passes them
 * to a TrackingEventListener as playback reaches each offset. The TreeMap keeps the smallest
 * pending offset first. dispatchEventsUpTo sends that first bucket and removes it, so each offset
 * fires once.
 */
package com.pubmatic.sdk.video.player;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.video.vastmodels.POBVastCreative;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Class represents ordered offset related URLs and keeps track of previously obtained offset events.
 * Helps to invoke the URLs related to particular offset.
 */
public class OffsetEventQueue {

    @NonNull
    private SortedMap<Integer, Map<POBVastCreative.POBEventTypes, List<String>>> eventsByOffset = new TreeMap<>();
    @NonNull
    private TrackingEventListener listener;

    public OffsetEventQueue(@NonNull TrackingEventListener listener){
        this.listener = listener;
    }

    /**
     * For a new event type this stores the caller's list itself. For an existing event type it
     * appends into the list already stored.
     */
    public void addUrls(@NonNull Integer key, POBVastCreative.POBEventTypes eventType, @NonNull List<String> urls){
        Map<POBVastCreative.POBEventTypes, List<String>> eventsForOffset = eventsByOffset.get(key);
        if(eventsForOffset == null){
            eventsForOffset = new HashMap<>();
            eventsForOffset.put(eventType, urls);
            eventsByOffset.put(key, eventsForOffset);
        } else {
            List<String> urlsByEventType = eventsForOffset.get(eventType);
            if(urlsByEventType == null){
                eventsForOffset.put(eventType, urls);
            } else {
                urlsByEventType.addAll(urls);
            }
        }
    }

    /**
     * Sends at most one offset per call: with offsets 0 and 5000 and position 6000, this call
     * sends 0 and the next call sends 5000.
     */
    public void dispatchEventsUpTo(int position){
        if(!eventsByOffset.isEmpty()){
            int firstKey = eventsByOffset.firstKey();
            if(position >= firstKey){
                Map<POBVastCreative.POBEventTypes, List<String>> eventData = eventsByOffset.get(firstKey);
                if(eventData != null){
                    listener.dispatchEvents(eventData);
                    eventsByOffset.remove(firstKey);
                }
            }
        }
    }

}
