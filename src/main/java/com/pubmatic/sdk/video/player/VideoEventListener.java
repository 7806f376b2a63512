package com.pubmatic.sdk.video.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.video.vastmodels.POBVastAd;
import com.pubmatic.sdk.video.vastmodels.POBVastCreative;

/**
 * Interface to handle various events happened in the Video ad playback.
 */
public interface VideoEventListener {

    /**
     * To notify ad ready for the playback.
     *
     * @param videoAd     instance.
     * @param totalTime   for the video.
     */
    void onAdReady(@Nullable POBVastAd videoAd, float totalTime);

    /**
     * When video playback starts then event must be notified with Ad total duration and skip offset.
     */
    void onVideoStarted(float totalTime, float skipDuration);

    /**
     * When ever the volume changes from the player, notification must be fired with the new volume state.
     *
     * @param volumeState new volume state.
     */
    void onVolumeChanged(float volumeState);

    /**
     * To notify any video related errors like ad ready timeout, ad rendering fails,
     * ad play back fails.
     *
     * @param errorCode error code of pob.
     */
    void onError(@NonNull POBError errorCode);

    /**
     * To notify any tracking events for the ad.
     *
     * @param eventType tracking event type.
     */
    void onTrackingEvent(@Nullable POBVastCreative.POBEventTypes eventType);

    /**
     * To notify the custom click on the video ad.
     *
     * @param clickThroughUrl click through URL.
     */
    void onCustomClick(@Nullable String clickThroughUrl);

    /**
     * To notify the click on the video ad.
     *
     * @param clickThroughUrl click through URL.
     */
    void onClickThrough(@Nullable String clickThroughUrl);

    /**
     * To notify about the creative related events.
     *
     * @param pobEventTypes eventType.
     */
    void onCreativeEvent(@NonNull POBVastCreative.POBEventTypes pobEventTypes);

}
