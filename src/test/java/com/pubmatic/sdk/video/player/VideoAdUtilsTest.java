/*
 * Checks the static VideoAdUtils helpers. resolveAdDuration is chosen by an AdDurationRule's mode.
 * An end-card companion is picked by marking, size and aspect ratio. The media file is picked
 * among supported types by nearness to the wanted size. Load timeout is chosen by two flags, and
 * the display density factor must not round up from a half.
 */
package com.pubmatic.sdk.video.player;

import static com.pubmatic.sdk.video.player.POBVideoPlayer.SupportedMediaType.*;
import static com.pubmatic.sdk.video.player.VideoAdUtils.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;

import com.pubmatic.sdk.video.AdDurationRule;
import com.pubmatic.sdk.video.vastmodels.CompanionAd;
import com.pubmatic.sdk.video.vastmodels.MediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VideoAdUtilsTest {

    private static final POBVideoPlayer.SupportedMediaType[] TYPES = {MEDIA_MP4, MEDIA_WEBM};

    @Test
    public void resolveAdDurationFollowsRuleMode() {
        AdDurationRule keep = new AdDurationRule(0, 20, 0, 0);
        // In mode 0 the ad's own 15 wins. A 0 falls back to the rule's 20, and if that is 0 too,
        // to the third argument, 30.
        assertEquals(15, resolveAdDuration(15, keep, 30), 0);
        assertEquals(20, resolveAdDuration(0, keep, 30), 0);
        assertEquals(30, resolveAdDuration(0, new AdDurationRule(0, 0, 0, 0), 30), 0);
        AdDurationRule longVideo = new AdDurationRule(1, 0, 60, 25);
        // In mode 1 the ad's 15 is ignored. A third argument of 90 gives the rule's 25, while 40
        // is returned as is.
        assertEquals(25, resolveAdDuration(15, longVideo, 90), 0);
        assertEquals(40, resolveAdDuration(15, longVideo, 40), 0);
        // In mode 2 the result is the third argument, 30, not the ad's 15 or the rule's 5s.
        assertEquals(30, resolveAdDuration(15, new AdDurationRule(2, 5, 0, 5), 30), 0);
    }

    @Test
    public void endCardCompanionPrefersMarkedThenFittingRatio() {
        CompanionAd fits = new CompanionAd("300", "450", null);
        CompanionAd same = new CompanionAd("320", "480", null);
        CompanionAd tooBig = new CompanionAd("640", "960", "end-card");
        CompanionAd wide = new CompanionAd("320", "400", null);
        // Although fits would qualify, the result is null, because the end-card marked companion
        // is present and is larger than 320x480.
        assertNull(selectEndCardCompanion(asList(fits, tooBig), 320, 480, 0.1f, 0.1f));
        assertSame(fits, selectEndCardCompanion(asList(fits, same), 320, 480, 0.1f, 0.1f));
        // wide's 320x400 ratio, 0.8, is far from the screen's 0.667, so it is passed over for
        // fits, whose ratio is 0.667.
        assertSame(fits, selectEndCardCompanion(asList(wide, fits), 320, 480, 0.1f, 0.1f));
        // Only the last argument changes, from 0.1 to 0.06, and that alone rejects fits.
        assertNull(selectEndCardCompanion(asList(fits), 320, 480, 0.1f, 0.06f));
    }

    @Test
    public void bestMediaFileIsNearestAndWebmOnlyAsLastResort() {
        MediaFile webm = new MediaFile("video/webm", 640, 360, 1000);
        MediaFile big = new MediaFile("video/mp4", 1280, 720, 2000);
        MediaFile near = new MediaFile("video/mp4; codecs=avc1", 600, 360, 1000);
        MediaFile ogg = new MediaFile("video/ogg", 640, 360, 1000);
        // An mp4 whose MIME type carries codec parameters still counts. Among the mp4 files,
        // 600x360 is nearer than 1280x720, and both are preferred over an exact-size webm.
        assertSame(near, selectBestMediaFile(asList(webm, big, near), TYPES, 640, 360, 1000));
        // With two identical candidates, the first in the list is returned.
        assertSame(big, selectBestMediaFile(asList(big, new MediaFile("video/mp4", 1280, 720, 2000)), TYPES, 640, 360, 1000));
        // webm is chosen only because ogg is not among TYPES.
        assertSame(webm, selectBestMediaFile(asList(ogg, webm), TYPES, 640, 360, 1000));
        // Unsupported and null MIME types leave nothing to choose.
        assertNull(selectBestMediaFile(asList(ogg, new MediaFile(null, 1, 1, 1)), TYPES, 640, 360, 1000));
        assertNull(selectBestMediaFile(null, TYPES, 640, 360, 1000));
        assertNull(selectBestMediaFile(Collections.<MediaFile>emptyList(), TYPES, 640, 360, 1000));
    }

    @Test
    public void loadTimeoutAndDensityFactor() {
        // Only true then false gives 1000 and false then true gives 2000. Any false second flag
        // gives 600.
        assertEquals(2000, getLoadTimeout(false, true));
        assertEquals(1000, getLoadTimeout(true, true));
        assertEquals(600, getLoadTimeout(true, false));
        assertEquals(600, getLoadTimeout(false, false));
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getResources().getDisplayMetrics().density = 1.5f;
        // A density of 1.5 gives 1, so the factor does not round up from a half.
        assertEquals(1, getDisplayDensityFactor(ctx));
        ctx.getResources().getDisplayMetrics().density = 2f;
        assertEquals(2, getDisplayDensityFactor(ctx));
    }
}
