/*
 * Keeps one lazily created set of Glide requests built from the application context, so these
 * loads follow the application's lifecycle rather than any screen's. Icon requests get their URL
 * and pixel size from VotingImageResizer and are fitted into a square of that size; header and
 * banner requests use full-width URLs and are decoded at the image's own size. Every request
 * cross-fades in.
 */
package com.renleria.tntclub.screens.voting;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.ui.glide.GlideApp;
import com.renleria.tntclub.ui.glide.GlideRequest;
import com.renleria.tntclub.ui.glide.GlideRequests;

/** Glide requests of the voting screen's images. */
public class VotingGlideHelper {
    private static VotingGlideHelper instance;

    private GlideRequests glideRequests;

    /**
     * The first call builds the instance; each later call returns that same one.
     */
    public static VotingGlideHelper getInstance() {
        if (instance == null) {
            instance = new VotingGlideHelper();
        }
        return instance;
    }

    private VotingGlideHelper() {
        glideRequests = GlideApp.with(TntApp.getAppContext());
    }

    public GlideRequests getGlideRequests() {
        return glideRequests;
    }

    /**
     * override with a single int sets width and height to the same value, so fitCenter keeps the
     * image inside a square one quarter of the screen wide.
     */
    public GlideRequest<Drawable> getLoadVotingIconRequestWithUrl(final String url) {
        return glideRequests.load(url)
                .fitCenter()
                .override(VotingImageResizer.getVotingIconSize())
                .transition(DrawableTransitionOptions.withCrossFade());
    }

    public GlideRequest<Drawable> getLoadVotingIconRequest(final String imageId) {
        return getLoadVotingIconRequestWithUrl(VotingImageResizer.getVotingIcon(imageId));
    }

    public void loadVotingIcon(final ImageView imageView, final String imageId) {
        getLoadVotingIconRequest(imageId).into(imageView);
    }

    /**
     * SIZE_ORIGINAL decodes at the downloaded image's own size; the URL has already asked for the
     * full screen width.
     */
    public void loadVotingHeader(final ImageView imageView, final String imageId) {
        glideRequests.load(VotingImageResizer.getVotingHeader(imageId))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public GlideRequest<Drawable> getBannerRequest(final String imageId) {
        return glideRequests.load(VotingImageResizer.getBanner(imageId))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade());
    }
}
