/*
 * Shows a banner image at the banner's aspect ratio and opens the banner's URL when tapped. bind
 * takes the Banner from a BannerAdapterModel and starts a Glide load, and unbind clears that load
 * from the image view. Taps go through the static onBannerClick, which relies on
 * openWebViewMovementMethod having been set by member injection before the tap.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.voting.models.Banner;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.BannerAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingAdapterModel;
import com.renleria.tntclub.ui.AspectRatioImageView;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;
import com.renleria.tntclub.utils.TextUtils;

public class VotingBannerViewHolder extends BaseViewHolder {

    @BindView(R.id.banner_image_view)
    AspectRatioImageView bannerImageView;

    @BindView(R.id.voting_banner_view)
    FrameLayout votingBannerView;

    /**
     * Set from a Toothpick scope by VotingBannerViewHolder__MemberInjector, not by this class.
     */
    OpenWebViewMovementMethod openWebViewMovementMethod;

    private Banner banner;
    private VotingGlideHelper glideHelper;

    public VotingBannerViewHolder(ViewGroup viewGroup, VotingGlideHelper glideHelper) {
        super(viewGroup, R.layout.voting_banner_view_holder);

        bannerImageView.setOnClickListener(view -> onBannerClick(this));

        this.glideHelper = glideHelper;
    }

    @Override
    public final void bind(Object adapterModel) {
        VotingAdapterModel model = (VotingAdapterModel) adapterModel;
        super.bind(model);

        // For any other model the previous banner is kept, so the holder redraws what it showed
        // before.
        if (model instanceof BannerAdapterModel) {
            this.banner = ((BannerAdapterModel) model).getBanner();
        }

        if (banner != null) {
            bannerImageView.setAspectRatio(banner.getAspectRatio());

            glideHelper.getBannerRequest(banner.getImage())
                    .into(bannerImageView);
        }

    }

    @Override
    public final void unbind() {
        glideHelper.getGlideRequests().clear(bannerImageView);
    }

    public static void onBannerClick(VotingBannerViewHolder bannerViewHolder) {
        // The tap opens a link only when there is a banner and its URL is non-empty; otherwise it
        // does nothing.
        if (bannerViewHolder.banner != null && !TextUtils.checkIfTextIsEmpty(bannerViewHolder.banner.getUrl())) {
            bannerViewHolder.openWebViewMovementMethod.onUrlClick(bannerViewHolder.banner.getUrl(), bannerViewHolder.getContext());
        }
    }
}
