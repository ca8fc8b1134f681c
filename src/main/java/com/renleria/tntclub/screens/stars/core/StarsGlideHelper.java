package com.renleria.tntclub.screens.stars.core;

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
 * Glide requests of the stars' avatars, photos and video previews, bound to the application
 * context (one instance, made on the first call).
 */
public final class StarsGlideHelper {
    private static StarsGlideHelper instance;

    private final GlideRequests glideRequests;

    public static StarsGlideHelper getInstance() {
        if (instance == null) {
            instance = new StarsGlideHelper();
        }
        return instance;
    }

    private StarsGlideHelper() {
        glideRequests = GlideApp.with(TntApp.getAppContext());
    }

    public GlideRequests getGlideRequests() {
        return glideRequests;
    }

    /** A round avatar of the given side. */
    public GlideRequest<Drawable> getStarListIconRequest(String url, int size) {
        return glideRequests.load(url)
                .circleCrop()
                .override(size, size)
                .transition(DrawableTransitionOptions.withCrossFade());
    }

    /** A round avatar scaled by sizeMultiplier (1 keeps the side). */
    public GlideRequest<Drawable> getStarListIconRequest(String url, int size, float sizeMultiplier) {
        return getStarListIconRequest(url, size).sizeMultiplier(sizeMultiplier);
    }

    /** A video preview filling a frame of the given aspect ratio (width / height). */
    public GlideRequest<Drawable> getPersonMediaPreviewPhotoRequest(String imageId, float aspectRatio) {
        int width = StarsImageResizer.getFullWidthResize();
        return glideRequests.load(StarsImageResizer.getMediaImage(imageId, width))
                .centerCrop()
                .override(width, aspectRatio > 0 ? (int) (width / aspectRatio) : width)
                .transition(DrawableTransitionOptions.withCrossFade());
    }

    /**
     * A photo of the given height and aspect ratio; the blurred base64 preview, when it decodes, is
     * the placeholder.
     */
    public GlideRequest<Drawable> getPersonMediaPreviewPhotoRequest(String imageId, String base64, float aspectRatio, int height) {
        int width = aspectRatio > 0 ? (int) (height * aspectRatio) : height;
        GlideRequest<Drawable> request = glideRequests.load(StarsImageResizer.getMediaImage(imageId, width))
                .centerCrop()
                .override(width, height)
                .transition(DrawableTransitionOptions.withCrossFade());
        Bitmap preview = base64 == null || base64.isEmpty() ? null : ImageUtils.getBase64BitmapBlured(base64);
        if (preview != null) {
            request = request.placeholder(new BitmapDrawable(TntApp.getAppContext().getResources(), preview));
        }
        return request;
    }

    /** The full-screen photo, with the preview (may be null) shown while it loads. */
    public GlideRequest<Drawable> getPersonMediaOriginalPhotoRequest(RequestBuilder<Drawable> thumbnail, String imageId) {
        GlideRequest<Drawable> request = glideRequests.load(StarsImageResizer.getMediaImage(imageId, StarsImageResizer.getFullWidthResize()))
                .fitCenter();
        if (thumbnail != null) {
            request = request.thumbnail(thumbnail);
        }
        return request;
    }
}
