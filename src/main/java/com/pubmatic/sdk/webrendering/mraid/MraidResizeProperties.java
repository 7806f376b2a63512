/*
 * Holds the size, offset and offscreen flag of an MRAID resize request together with an optional
 * custom close position; the four dimensions are package fields that can change after
 * construction, while the flag and the close position are fixed once built.
 */
package com.pubmatic.sdk.webrendering.mraid;

import androidx.annotation.Nullable;

public class MraidResizeProperties {
    int width;
    int height;
    int offsetX;
    int offsetY;
    final boolean allowOffscreen;

    @Nullable
    final String customClosePosition;

    public MraidResizeProperties(int width, int height,
                                 int offsetX, int offsetY,
                                 boolean allowOffscreen, @Nullable String customClosePosition) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.allowOffscreen = allowOffscreen;
        this.customClosePosition = customClosePosition;
    }

    /**
     * Leaves width, height and both offsets at zero, so the getters return zero until those fields
     * are assigned directly.
     */
    public MraidResizeProperties(boolean allowOffscreen, @Nullable String customClosePosition) {
        this.allowOffscreen = allowOffscreen;
        this.customClosePosition = customClosePosition;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public boolean isAllowOffscreen() {
        return allowOffscreen;
    }
}
