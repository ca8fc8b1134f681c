package com.renleria.tntclub.screens.live_stream;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.ui.BaseImageResizer;
import com.renleria.tntclub.ui.glide.GlideApp;
import com.renleria.tntclub.ui.glide.GlideRequest;
import com.renleria.tntclub.ui.glide.GlideRequests;

/**
 * Glide requests of the broadcasts' pictures, bound to the application context (one instance, made
 * on the first call).
 */
public final class LiveStreamGlideHelper {
    private static LiveStreamGlideHelper instance;

    private final GlideRequests glideRequests;

    public static LiveStreamGlideHelper getInstance() {
        if (instance == null) {
            instance = new LiveStreamGlideHelper();
        }
        return instance;
    }

    private LiveStreamGlideHelper() {
        glideRequests = GlideApp.with(TntApp.getAppContext());
    }

    public GlideRequests getGlideRequests() {
        return glideRequests;
    }

    /**
     * A broadcast's picture across the screen; one on air is full width, a past one half of it.
     */
    public GlideRequest<Drawable> getLiveStreamVideoImageRequest(String imageId, boolean isOnAir) {
        int width = BaseImageResizer.getFullWidthResize();
        String url = imageId.contains("://") ? imageId
                : BaseImageResizer.getUrl("livebroadcast", imageId, isOnAir ? width : BaseImageResizer.getResizeForWidth(width / 2), 0);
        return glideRequests.load(url)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade());
    }
}
