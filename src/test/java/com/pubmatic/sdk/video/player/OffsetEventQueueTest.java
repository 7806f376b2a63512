/*
 * Checks that OffsetEventQueue groups tracking URLs by offset and event type. Each
 * dispatchEventsUpTo call hands the sink the map for only the lowest offset already reached, and
 * that offset is never sent again.
 */
package com.pubmatic.sdk.video.player;

import static com.pubmatic.sdk.video.vastmodels.POBVastCreative.POBEventTypes.*;
import static org.junit.Assert.*;

import com.pubmatic.sdk.video.vastmodels.POBVastCreative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OffsetEventQueueTest {

    @Test
    public void dispatchesLowestReachedOffsetOncePerCall() {
        List<Map<POBVastCreative.POBEventTypes, List<String>>> sent = new ArrayList<>();
        OffsetEventQueue queue = new OffsetEventQueue(sent::add);
        // Dispatching on an empty queue sends nothing and does not fail.
        queue.dispatchEventsUpTo(1000);
        queue.addUrls(10000, FIRST_QUARTILE, new ArrayList<>(Arrays.asList("a")));
        queue.addUrls(5000, MIDPOINT, new ArrayList<>(Arrays.asList("b")));
        // Same offset and type as "a", so the lists merge in add order, giving a then c.
        queue.addUrls(10000, FIRST_QUARTILE, Arrays.asList("c"));
        queue.addUrls(10000, MIDPOINT, Arrays.asList("d"));

        // 4999 is just below the lowest offset, 5000, so nothing is sent.
        queue.dispatchEventsUpTo(4999);
        assertTrue(sent.isEmpty());
        // The first 12000 call sends offset 5000 {MIDPOINT:[b]}. The second sends offset 10000
        // {FIRST_QUARTILE:[a,c], MIDPOINT:[d]}. The third finds the queue empty, so there are two
        // sends.
        queue.dispatchEventsUpTo(12000);
        queue.dispatchEventsUpTo(12000);
        queue.dispatchEventsUpTo(12000);
        assertEquals(2, sent.size());
        assertEquals(Arrays.asList("b"), sent.get(0).get(MIDPOINT));
        assertEquals(Arrays.asList("a", "c"), sent.get(1).get(FIRST_QUARTILE));
        assertEquals(Arrays.asList("d"), sent.get(1).get(MIDPOINT));
    }
}
