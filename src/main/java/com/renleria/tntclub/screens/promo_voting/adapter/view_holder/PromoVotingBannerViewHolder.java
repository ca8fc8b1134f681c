/*
 * Binds a banner row: it sets the image view's aspect ratio from the banner and loads the banner
 * image through the shared Glide helper. It clears that load when the holder is unbound.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.view_holder;

import android.view.ViewGroup;

import butterknife.BindView;

import com.renleria.tntclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.promo_voting.PromoVotingGlideHelper;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoBanner;
import com.renleria.tntclub.screens.promo_voting.adapter.model.impl.BannerPromoVotingModel;
import com.renleria.tntclub.ui.AspectRatioImageView;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import javax.inject.Inject;

public class PromoVotingBannerViewHolder extends BaseViewHolder {

    private PromoVotingGlideHelper glideHelper;

    @Inject
    OpenWebViewMovementMethod openWebViewMovementMethod;
    private PromoBanner banner;

    @BindView(R.id.promo_voting_banner)
    AspectRatioImageView bannerImageView;

    /**
     * Inflates the banner layout into the parent; the openWebViewMovementMethod field is filled by
     * the member injector, not by this constructor.
     */
    public PromoVotingBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.promo_voting_banner_view_holder);
        glideHelper = PromoVotingGlideHelper.getInstance();
    }

    protected PromoVotingBannerViewHolder() {
        super(null);
    }

    @Override
    public final void bind(Object data) {
        // The cast throws ClassCastException unless the adapter routes only BannerPromoVotingModel
        // rows to this holder.
        BannerPromoVotingModel model = (BannerPromoVotingModel) data;
        super.bind(model);
        banner = model.getBanner();
        // With a null banner, neither the aspect ratio nor the image is set.
        if (banner != null) {
            bannerImageView.setAspectRatio(banner.getAspectRatio());
            glideHelper.getBannerRequest(banner.getImage())
                    .into(bannerImageView);
        }
    }

    @Override
    public final void unbind() {
        // Clearing through Glide cancels any pending load for this view, so a recycled holder does
        // not later receive this banner's image.
        glideHelper.getGlideRequests().clear(bannerImageView);
    }
}
