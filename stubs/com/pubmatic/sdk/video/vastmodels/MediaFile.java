package com.pubmatic.sdk.video.vastmodels;

/**
 * Stand-in for PubMatic's VAST media file: its MIME type, size and bitrate.
 */
public class MediaFile {

    private final String type;
    private final int width;
    private final int height;
    private final int bitrate;

    public MediaFile(String type, int width, int height, int bitrate) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }
}
