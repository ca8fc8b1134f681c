package com.renleria.tntclub.screens.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.ui.glide.GlideApp;
import com.renleria.tntclub.ui.glide.GlideRequest;
import com.renleria.tntclub.ui.glide.GlideRequests;
import com.renleria.tntclub.utils.ImageUtils;

/**
 * Glide requests of the feed images, bound to the application context (one instance, made on the
 * first call).
 */
public class FeedGlideHelper {

    private static FeedGlideHelper instance;

    private GlideRequests glideRequests;

    public static FeedGlideHelper getInstance() {
        if (instance == null) {
            instance = new FeedGlideHelper();
        }
        return instance;
    }

    private FeedGlideHelper() {
        glideRequests = GlideApp.with(TntApp.getAppContext());
    }

    public GlideRequests getGlideRequests() {
        return glideRequests;
    }

    /**
     * An image of the given url at width x height; the blurred base64 preview, when it decodes,
     * is the placeholder.
     */
    public GlideRequest<Drawable> getPhotoRequest(String url, String base64, int width, int height) {
        GlideRequest<Drawable> request = glideRequests.load(url)
                .centerCrop()
                .override(width, height)
                .transition(DrawableTransitionOptions.withCrossFade());
        Bitmap preview = base64 == null || base64.isEmpty() ? null : ImageUtils.getBase64BitmapBlured(base64);
        if (preview != null) {
            request = request.placeholder(new BitmapDrawable(TntApp.getAppContext().getResources(), preview));
        }
        return request;
    }

    /**
     * The full-width image of imageId, with thumbnail (may be null) shown while it loads.
     */
    public GlideRequest<Drawable> getOriginalPhotoRequest(RequestBuilder<Drawable> thumbnail, String imageId) {
        GlideRequest<Drawable> request = glideRequests.load(FeedImageResizer.getOriginalImage(imageId))
                .fitCenter();
        if (thumbnail != null) {
            request = request.thumbnail(thumbnail);
        }
        return request;
    }

    /**
     * An image of imageId at width and the given aspect ratio (width / height).
     */
    public GlideRequest<Drawable> createPhotoRequest(String imageId, int width, float ratio) {
        int height = ratio > 0 ? (int) (width / ratio) : width;
        return getPhotoRequest(FeedImageResizer.getFeedImage(imageId, width, false), null, width, height);
    }

    public GlideRequest<Drawable> getProjectHeaderRequest(String url, int width, int height) {
        return glideRequests.load(url)
                .centerCrop()
                .override(width, height)
                .transition(DrawableTransitionOptions.withCrossFade());
    }

    /**
     * A round avatar of a post header.
     */
    public GlideRequest<Drawable> getAvatarRequest(String url, int size) {
        return glideRequests.load(url)
                .circleCrop()
                .override(size, size)
                .transition(DrawableTransitionOptions.withCrossFade());
    }
}
