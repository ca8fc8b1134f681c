/*
 * Builds circle-cropped, cross-fading Glide requests for project avatars from either a ready
 * address or a bare image id. Both request methods pass the value through getImage first. All
 * requests share one GlideRequests made from the application context, held by the static instance.
 */
package com.renleria.tntclub.screens.projects.presentation;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.ui.BaseImageResizer;
import com.renleria.tntclub.ui.glide.GlideApp;
import com.renleria.tntclub.ui.glide.GlideRequest;
import com.renleria.tntclub.ui.glide.GlideRequests;

/**
 * Glide requests of the projects' avatars, bound to the application context (one instance, made on
 * the first call).
 */
public final class ProjectsGlideHelper {
    private static final String SHOW = "show";
    private static final int AVATAR_WIDTH = 240;
    private static final int SMALL_WIDTH = 120;

    private static ProjectsGlideHelper instance;

    private final GlideRequests glideRequests;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static ProjectsGlideHelper getInstance() {
        if (instance == null) {
            instance = new ProjectsGlideHelper();
        }
        return instance;
    }

    private ProjectsGlideHelper() {
        glideRequests = GlideApp.with(TntApp.getAppContext());
    }

    public GlideRequests getGlideRequests() {
        return glideRequests;
    }

    /** A project's round avatar, as the search lists show it. */
    public GlideRequest<Drawable> getAvatarRequest(String imageId) {
        return glideRequests.load(getImage(imageId, AVATAR_WIDTH))
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade());
    }

    /** A project's small round avatar, beside a title. */
    public GlideRequest<Drawable> getProjectSmallRequest(String imageId) {
        // override fixes the decoded size at 120 by 120, the same width the resizer is asked for,
        // so the image fetched and the image decoded agree.
        return glideRequests.load(getImage(imageId, SMALL_WIDTH))
                .circleCrop()
                .override(SMALL_WIDTH, SMALL_WIDTH)
                .transition(DrawableTransitionOptions.withCrossFade());
    }

    /**
     * Null and any value holding "://" come back unchanged. A bare id such as "abc" at width 240
     * becomes BaseImageResizer.getUrl("show", "abc", 240, 0).
     */
    private static String getImage(String imageId, int width) {
        if (imageId == null || imageId.contains("://")) {
            return imageId;
        }
        return BaseImageResizer.getUrl(SHOW, imageId, width, 0);
    }
}
