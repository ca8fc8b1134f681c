/*
 * Builds Glide image requests for the promo voting screens from one lazily created singleton that
 * holds a GlideRequests tied to the application context. URLs come from PromoVotingImageResizer,
 * and each request fits the image to center and cross-fades it in. The request getters return
 * unstarted requests for callers to finish, while the load methods start them into a given
 * ImageView.
 */
package com.renleria.tntclub.screens.promo_voting;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.ui.glide.GlideApp;
import com.renleria.tntclub.ui.glide.GlideRequest;
import com.renleria.tntclub.ui.glide.GlideRequests;

public class PromoVotingGlideHelper {

    private static PromoVotingGlideHelper instance;

    private GlideRequests glideRequests;

    public static PromoVotingGlideHelper getInstance() {
        if (instance == null) {
            instance = new PromoVotingGlideHelper();
        }
        return instance;
    }

    private PromoVotingGlideHelper() {
        // Using the application context ties requests to the app rather than to any one activity
        // or fragment.
        glideRequests = GlideApp.with(TntApp.getAppContext());
    }

    public GlideRequests getGlideRequests() {
        return glideRequests;
    }

    public GlideRequest<Drawable> getLoadVotingIconRequestWithUrl(final String url) {
        return glideRequests.load(url)
                .fitCenter()
                .override(PromoVotingImageResizer.getVotingIconSize())
                .transition(DrawableTransitionOptions.withCrossFade());
    }

    public GlideRequest<Drawable> getLoadVotingIconRequest(final String imageId) {
        return getLoadVotingIconRequestWithUrl(PromoVotingImageResizer.getVotingIcon(imageId));
    }

    public GlideRequest<Drawable> getBannerRequest(final String imageId) {
        return glideRequests.load(PromoVotingImageResizer.getBanner(imageId))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade());
    }


    public void loadVotingHeader(final ImageView imageView, final String imageId) {
        glideRequests.load(PromoVotingImageResizer.getUrl("voting", imageId, PromoVotingImageResizer.getFullWidthResize(), 0))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public void loadBanner(final ImageView imageView, final String imageId) {
        getBannerRequest(imageId).into(imageView);
    }
}
