package com.pubmatic.sdk.video;

/**
 * Stand-in for PubMatic's ad duration rule: a mode with its default, threshold and long-video
 * durations.
 */
public class AdDurationRule {

    private final int mode;
    private final double defaultDuration;
    private final long thresholdDuration;
    private final double longVideoDuration;

    public AdDurationRule(int mode, double defaultDuration, long thresholdDuration, double longVideoDuration) {
        this.mode = mode;
        this.defaultDuration = defaultDuration;
        this.thresholdDuration = thresholdDuration;
        this.longVideoDuration = longVideoDuration;
    }

    public int getMode() {
        return mode;
    }

    public double getDefaultDuration() {
        return defaultDuration;
    }

    public long getThresholdDuration() {
        return thresholdDuration;
    }

    public double getLongVideoDuration() {
        return longVideoDuration;
    }
}
