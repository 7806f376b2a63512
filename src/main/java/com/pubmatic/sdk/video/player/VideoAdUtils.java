package com.pubmatic.sdk.video.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.utility.ConversionUtils;
import com.pubmatic.sdk.video.AdDurationRule;
import com.pubmatic.sdk.video.vastmodels.CompanionAd;
import com.pubmatic.sdk.video.vastmodels.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Internal utility class to perform video ad specific operations.
 */
public class VideoAdUtils {

    /**
     * Resolve ad duration based on given inputs.
     *
     * @param adDuration    Ad playback duration.
     * @param durationRule  Rule associated to the ad.
     * @param videoDuration Actual duration of video.
     * @return Resolved ad duration.
     */
    public static double resolveAdDuration(double adDuration, @NonNull AdDurationRule durationRule,
                                    long videoDuration) {
        // Mode 0 keeps the given duration and uses the rule default only when it is 0. Mode 1 uses
        // the long-video duration only when the video is longer than the threshold. Any other mode
        // clears the duration.
        if(durationRule.getMode() == 0) {
            if (adDuration == 0) {
                adDuration = durationRule.getDefaultDuration();
            }
        } else if (durationRule.getMode() == 1) {
            if(videoDuration > durationRule.getThresholdDuration()) {
                adDuration = durationRule.getLongVideoDuration();
            } else {
                adDuration = 0;
            }
        } else {
            adDuration = 0;
        }
        // A duration of 0 means no cap, so the full video length is used. Otherwise the shorter
        // value wins, e.g. ad 15 with video 30 gives 15, and ad 0 with video 30 gives 30.
        return adDuration == 0 ? videoDuration : Math.min(videoDuration, adDuration);
    }

    /***
     * Find suitable end-card companion ad for given resolution.
     *
     * @param companionAds            List of companion ads.
     * @param viewportWidth           Width of resolution.
     * @param viewportHeight          Height of resolution.
     * @param aspectRatioTolerance    Aspect ratio tolerance ranges from 0 to 1.
     * @param resolutionFittingFactor resolution fitting factor value ranges from 0 to 1.
     * @return Most suitable companion.
     */
    @Nullable
    public static CompanionAd selectEndCardCompanion(@NonNull List<CompanionAd> companionAds,
                                                 int viewportWidth,
                                                 int viewportHeight,
                                                 float aspectRatioTolerance,
                                                 float resolutionFittingFactor) {
        CompanionAd bestCompanionAd = null;
        // This start value is above any ratio difference that can pass a tolerance of at most 1.
        float minDiff = 9999;
        List<CompanionAd> endcardCompanions = new
                ArrayList<>();
        float expectedRatio = (float) viewportWidth / viewportHeight;

        // Filter out companion inventory with "end-card" attribute
        for (CompanionAd ad : companionAds) {
            if ("end-card".equals(ad.getRenderingMode())) {
                endcardCompanions.add(ad);
            }
        }

        // If endcardCompanions is still empty, assume all companions can be used
        // as endcard.
        if (endcardCompanions.isEmpty()) {
            // If no companion is marked "end-card", every companion is a candidate.
            endcardCompanions.addAll(companionAds);
        }

        for (CompanionAd ad : endcardCompanions) {
            int adWidth = ConversionUtils.toInt(ad.getWidth());
            int adHeight = ConversionUtils.toInt(ad.getHeight());
            float aspectRatio = (float) adWidth / adHeight;
            // For a 320x480 viewport the expected ratio is 0.667. A 300x450 ad has ratioDiff 0 and
            // width percentDiff |1 - 300/320| = 0.0625, so it fits when the fitting factor is at
            // least 0.0625.
            float ratioDiff = Math.abs(1 - (aspectRatio / expectedRatio));
            float percentDiff = Math.abs(1 - ((float) adWidth / viewportWidth));
            boolean isFitting = resolutionFittingFactor >= percentDiff;

            // The strict < keeps the earliest companion on ties. The result is null when no
            // companion passes both checks.
            if (aspectRatioTolerance >= ratioDiff && ratioDiff < minDiff && isFitting) {
                minDiff = ratioDiff;
                bestCompanionAd = ad;
            }
        }

        return bestCompanionAd;
    }

    /**
     * Provide maximum duration allowed for video preloads to load
     * the content before being notified for error on load.
     *
     * @param isClickable Boolean parameter to dentify model.
     * @return Load timeout.
     */
    public static int getLoadTimeout(boolean isClickable, boolean isInterstitial) {
        int loadTimeout;
        // A non-clickable interstitial gets 2000, a clickable interstitial gets 1000, and every
        // non-interstitial gets 600.
        if (!isClickable || isInterstitial) {
            if (isClickable) {
                loadTimeout = 1000;
            } else if (isInterstitial) {
                loadTimeout = 2000;
            } else {
                loadTimeout = 600;
            }
        } else {
            loadTimeout = 600;
        }

        return loadTimeout;
    }

    /**
     * Method to select best media file based on the target media specs.
     *
     * @param mediaFiles    List of media files.
     * @param mediaTypes    Supported media types.
     * @param targetWidth   Width of the video.
     * @param targetHeight  Height of the video.
     * @param targetBitrate Bitrate of the video.
     * @return Best media file.
     */
    @Nullable
    public static MediaFile selectBestMediaFile(@Nullable List<MediaFile> mediaFiles, @NonNull POBVideoPlayer.SupportedMediaType[] mediaTypes, int targetWidth, int targetHeight, int targetBitrate) {
        MediaFile bestMedia = null;
        List<MediaFile> filteredMediaFiles = filterByMediaType(mediaFiles, mediaTypes);
        if (filteredMediaFiles != null && filteredMediaFiles.size() > 0) {
            if (filteredMediaFiles.size() == 1) {
                bestMedia = filteredMediaFiles.get(0);
            } else {
                // The strict < keeps the earlier file on ties.
                float minDistance = computeSizeDistance(filteredMediaFiles.get(0), targetWidth, targetHeight, targetBitrate);
                bestMedia = filteredMediaFiles.get(0);
                for (int i = 1; i < filteredMediaFiles.size(); i++) {
                    MediaFile media = filteredMediaFiles.get(i);
                    float distance = computeSizeDistance(media, targetWidth, targetHeight, targetBitrate);
                    if (distance < minDistance) {
                        bestMedia = media;
                        minDistance = distance;
                    }
                }
            }
        }

        return bestMedia;
    }

    /**
     * Used to calculate the distance of media
     * @param media Media files
     * @param targetWidth   Width of the video.
     * @param targetHeight  Height of the video.
     * @param targetBitrate Bitrate of video
     * @return Sum of the relative differences of width, height and bitrate.
     */
    private static float computeSizeDistance(@NonNull MediaFile media, float targetWidth, int targetHeight, int targetBitrate) {
        // Each term is a relative difference from the target. For example, 1280x720 at 2000
        // against a 640x360 target at 1000 gives 1 + 1 + 1 = 3.
        float diffWidth = (media.getWidth() - targetWidth) / targetWidth;
        float diffHeight = (float) (media.getHeight() - targetHeight) / targetHeight;
        float diffBitrate = (float) (media.getBitrate() - targetBitrate) / targetBitrate;
        return Math.abs(diffWidth) + Math.abs(diffHeight) + Math.abs(diffBitrate);
    }

    @Nullable
    private static List<MediaFile> filterByMediaType(@Nullable List<MediaFile> mediaFiles, @NonNull POBVideoPlayer.SupportedMediaType[] mediaTypes) {
        // A null input gives null. A non-null input gives a list, which may be empty.
        List<MediaFile> filteredItems = null;
        if (mediaFiles != null) {
            filteredItems = new ArrayList<>();
            List<MediaFile> webmItems = new ArrayList<>();
            for (MediaFile mediaFile : mediaFiles) {
                for (POBVideoPlayer.SupportedMediaType mediaType : mediaTypes) {
                    // Types match by substring. The break adds a file at most once, under the
                    // first supported type it matches.
                    if (mediaFile.getType() != null && mediaFile.getType().contains(mediaType.getValue())) {
                        // Arrange webm types in end of array.
                        if (mediaType == POBVideoPlayer.SupportedMediaType.MEDIA_WEBM) {
                            webmItems.add(mediaFile);
                        } else {
                            filteredItems.add(mediaFile);
                        }
                        break;
                    }
                }
            }

            // WebM files are returned only when no other type matched; otherwise they are dropped.
            if (filteredItems.isEmpty()) {
                filteredItems = webmItems;
            }
        }
        return filteredItems;
    }

    /**
     * Fetch the visual resolution of display
     * used @param context the instance of current @link{Context}.
     * @return resolution of display.
     */
    public static int getDisplayDensityFactor(@NonNull Context context) {
        // A density of 2.0 or more maps to 2 and anything lower maps to 1, e.g. 1.5 gives 1 and
        // 3.0 gives 2.
        return context.getResources().getDisplayMetrics().density >= 2.0F ? 2 : 1;
    }
}
