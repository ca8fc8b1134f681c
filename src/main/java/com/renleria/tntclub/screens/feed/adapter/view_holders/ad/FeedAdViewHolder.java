/*
 * Displays a PubNative native ad in the feed, showing a loading layout until the post's ad model
 * is present. Once the model is there, bind sizes the banner container from the screen width and
 * lets the ad model fill the title, description, icon, call-to-action and banner views. It then
 * starts impression and click tracking and sets the star rating. unbind stops that tracking and
 * collapses the banner container so the recycled holder starts empty.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.imp.ad.FeedPostAdModel;
import com.renleria.tntclub.utils.ViewUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import net.pubnative.sdk.core.request.PNAdModel;

public class FeedAdViewHolder extends BaseViewHolder {
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.ad_title_text_view)
    TextView adTitleTextView;

    @BindView(R.id.ad_text_view)
    TextView adTextView;

    @BindView(R.id.ad_icon_image_view)
    ImageView adIconImageView;

    @BindView(R.id.ad_action_button)
    TextView adActionButton;

    @BindView(R.id.ad_rating_bar)
    SimpleRatingBar adRatingBar;

    @BindView(R.id.loading_layout)
    FrameLayout loadingLayout;

    @BindView(R.id.ad_banner_container)
    FrameLayout adBannerContainer;

    private FeedGlideHelper feedGlideHelper;

    /**
     * Width-to-height ratio from which bind derives the banner height.
     */
    private float bannerAspectRatio = 1.9138756f; // Соотношение сторон для баннера

    /**
     * Kept from the last bind so unbind can stop tracking on the same ad.
     */
    private PNAdModel adModel;

    public FeedAdViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper) {
        super(parent, R.layout.feed_ad_view_holder);
        this.feedGlideHelper = feedGlideHelper;
    }

    @Override
    public void bind(Object object) {
        BaseFeedViewModel feedPost = (BaseFeedViewModel) object;
        super.bind(feedPost);
        // The cast means this holder accepts only FeedPostAdModel items; any other
        // BaseFeedViewModel subclass throws ClassCastException.
        adModel = ((FeedPostAdModel) feedPost).getAdModel();

        // checking if the ad has been loaded
        if (adModel == null) {
            // publisher might show a loading indicator
            // to show the ad has already been requested but
            // not yet ready for display
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            // adapter should populate the views with the right data
            loadingLayout.setVisibility(View.GONE);

            int screenWidth = ViewUtils.getScreenWidth();
            // Height is width divided by the ratio, truncated to an int: a 1080 px wide screen
            // gives 1080 / 1.9138756 ≈ 564.3, so 564 px.
            adBannerContainer.getLayoutParams().height = (int) (screenWidth / bannerAspectRatio);
            // Clears any banner left from an earlier ad before the new one is added below.
            adBannerContainer.removeAllViews();
            adBannerContainer.requestLayout();

            // Bind ad to views
            adModel.withTitle(adTitleTextView);
            adModel.withDescription(adTextView);
            adModel.withIcon(adIconImageView);
            adModel.withCallToAction(adActionButton);

            if (adBannerContainer != null) {
                View banner = adModel.getBanner();
                adBannerContainer.addView(banner);
                banner.bringToFront();
            }

            // start impression and click tracking
            adModel.startTracking();

            adRatingBar.setRating(adModel.getStarRating());
        }
    }

    @Override
    public void unbind() {
        if (adModel != null) {
            adModel.stopTracking();
        }
        // Resetting the height to 0 matters because a later bind with no ad loaded never touches
        // the container, which would otherwise keep the old banner height.
        adBannerContainer.removeAllViews();
        adBannerContainer.getLayoutParams().height = 0;
        adBannerContainer.requestLayout();
    }
}
