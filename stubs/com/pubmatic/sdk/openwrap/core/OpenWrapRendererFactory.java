package com.pubmatic.sdk.openwrap.core;

import android.content.Context;

import com.pubmatic.sdk.common.renderer.BannerAdRenderer;
import com.pubmatic.sdk.common.renderer.FullscreenAdRenderer;

/**
 * Stand-in for PubMatic's OpenWrap renderer factory: gives a renderer for a render type.
 */
public class OpenWrapRendererFactory {

    public static BannerAdRenderer createBannerRenderer(Context context, int renderType) {
        return new Renderer(renderType);
    }

    public static FullscreenAdRenderer createFullscreenRenderer(Context context, int renderType) {
        return new Renderer(renderType);
    }

    /**
     * Only holds the render type and draws nothing, unlike PubMatic's renderers, which render the
     * bid.
     */
    private static class Renderer implements BannerAdRenderer, FullscreenAdRenderer {

        private final int renderType;

        Renderer(int renderType) {
            this.renderType = renderType;
        }

        @Override
        public int getRenderType() {
            return renderType;
        }
    }
}
