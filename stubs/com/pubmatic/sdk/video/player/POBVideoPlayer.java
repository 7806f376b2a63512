package com.pubmatic.sdk.video.player;

/**
 * Stand-in for PubMatic's video player, with the media types that it plays.
 */
public interface POBVideoPlayer {

    enum SupportedMediaType {
        MEDIA_MP4("video/mp4"), MEDIA_WEBM("video/webm");

        private final String value;

        SupportedMediaType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
