/*
 * Builds a native ad view in code. Builder collects the ad's texts, its media and ad-choice views,
 * the target layout and the sizing values, and build wraps them in a NativeAdRenderView. render
 * creates the child views, gives each an id and nests them in a LinearLayout inside
 * nativeAdLayout, which it adds to itself. The getters return the ids recorded in render, so each
 * reads 0 until render has succeeded.
 */
package com.jh.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltaria.common.utils.CommonUtil;

/**
 * Self-rendered native ad view: lays the ad's title, description, action, icon, media and
 * ad-choice views into the native ad layout and holds that layout.
 */
public class NativeAdRenderView extends FrameLayout {

    public interface RenderListener {
        void onRenderSuccess(NativeAdRenderView view);

        void onRenderFail(String reason);
    }

    private Builder builder;
    private int titleResId, descResId, actionResId, iconViewResId, mediaViewResId, adchoiceViewResId;

    private NativeAdRenderView(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    public void render(RenderListener listener) {
        // With no target layout nothing is built, the id fields stay 0 and only onRenderFail is
        // called.
        if (builder.nativeAdLayout == null) {
            listener.onRenderFail("native ad layout is null");
            return;
        }
        Context context = getContext();
        TextView title = new TextView(context);
        title.setText(builder.title);
        TextView desc = new TextView(context);
        desc.setText(builder.desc);
        TextView action = new TextView(context);
        action.setText(builder.ctaText);
        ImageView icon = new ImageView(context);
        // A missing media or ad-choice view becomes an empty FrameLayout, so every slot has a view
        // and an id.
        View media = builder.mediaView != null ? builder.mediaView : new FrameLayout(context);
        View adChoice = builder.adOptionsView != null ? builder.adOptionsView : new FrameLayout(context);
        // setNewId keeps an id the view already has, so a supplied media or ad-choice view keeps
        // its own id, while the new TextViews and ImageView get generated ones.
        titleResId = setNewId(title);
        descResId = setNewId(desc);
        actionResId = setNewId(action);
        iconViewResId = setNewId(icon);
        mediaViewResId = setNewId(media);
        adchoiceViewResId = setNewId(adChoice);

        // Media layout type 1 puts the media beside the texts (a banner row); other types put it above.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(builder.mediaLayoutType == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(title);
        texts.addView(desc);
        texts.addView(action);
        // Explicit mediaW and mediaH win when both are positive; otherwise a positive ratio sets
        // the height from the screen width, e.g. width 1080 and ratio 1.8 give height 600;
        // otherwise the media fills the width and wraps its height.
        int mediaW = ViewGroup.LayoutParams.MATCH_PARENT, mediaH = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (builder.mediaW > 0 && builder.mediaH > 0) {
            mediaW = builder.mediaW;
            mediaH = builder.mediaH;
        } else if (builder.ratio > 0) {
            mediaH = (int) (CommonUtil.getScreenWidth(context) / builder.ratio);
        }
        // Children are added as icon, media, texts, then ad choice; that order is left to right in
        // a horizontal row and top to bottom otherwise.
        content.addView(icon);
        content.addView(media, new LinearLayout.LayoutParams(mediaW, mediaH));
        content.addView(texts);
        content.addView(adChoice);
        // nativeAdLayout must have no parent yet, since addView throws IllegalStateException for a
        // child that already has one.
        builder.nativeAdLayout.addView(content);
        addView(builder.nativeAdLayout);
        listener.onRenderSuccess(this);
    }

    /**
     * View.generateViewId gives ids that do not clash with aapt-generated resource ids.
     */
    private static int setNewId(View view) {
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        return view.getId();
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDescResId() {
        return descResId;
    }

    public int getActionResId() {
        return actionResId;
    }

    public int getIconViewResId() {
        return iconViewResId;
    }

    public int getMediaViewResId() {
        return mediaViewResId;
    }

    public int getAdchoiceViewResId() {
        return adchoiceViewResId;
    }

    /**
     * Each setter returns the builder for chaining; unset ints stay 0 and unset views null, which
     * render treats as not given.
     */
    public static class Builder {
        private int renderType, mediaLayoutType, mediaW, mediaH, fixType;
        private double ratio;
        private ViewGroup nativeAdLayout;
        private View mediaView, adOptionsView;
        private String title, desc, ctaText;

        public Builder setRenderType(int renderType) {
            this.renderType = renderType;
            return this;
        }

        public Builder setNativeAdLayout(ViewGroup nativeAdLayout) {
            this.nativeAdLayout = nativeAdLayout;
            return this;
        }

        public Builder setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setCtaText(String ctaText) {
            this.ctaText = ctaText;
            return this;
        }

        public Builder setAdOptionsView(View adOptionsView) {
            this.adOptionsView = adOptionsView;
            return this;
        }

        public Builder setMediaLayoutType(int mediaLayoutType) {
            this.mediaLayoutType = mediaLayoutType;
            return this;
        }

        public Builder setMediaW(int mediaW) {
            this.mediaW = mediaW;
            return this;
        }

        public Builder setMediaH(int mediaH) {
            this.mediaH = mediaH;
            return this;
        }

        public Builder setFixType(int fixType) {
            this.fixType = fixType;
            return this;
        }

        public Builder setRatio(double ratio) {
            this.ratio = ratio;
            return this;
        }

        /**
         * The builder is kept by reference, so setters called after build still change what a
         * later render produces.
         */
        public NativeAdRenderView build(Context context) {
            return new NativeAdRenderView(context, this);
        }
    }
}
