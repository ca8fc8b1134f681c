/*
 * Picks the view holder for each row type of the songs voting list and builds the image preload
 * request for each row. Rows arrive as BasePromoVotingModel items through the PromoVotingAdapter
 * base class, and the int view type is an index into PromoVotingViewType. Option, result and
 * "nothing" rows all share one inline view holder. Image preloading is split by type: banner rows
 * use the base class request, and every other row loads a rounded voting icon.
 */
package com.renleria.tntclub.screens.songs.voting.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.renleria.tntclub.screens.promo_voting.PromoVotingImageResizer;
import com.renleria.tntclub.screens.promo_voting.adapter.PromoVotingAdapter;
import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.PromoVotingViewType;
import com.renleria.tntclub.screens.promo_voting.adapter.view_holder.PromoVotingBannerViewHolder;
import com.renleria.tntclub.screens.promo_voting.adapter.view_holder.PromoVotingEmptyViewHolder;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResponse;
import com.renleria.tntclub.screens.songs.voting.adapter.view_holder.CoachViewHolder;
import com.renleria.tntclub.screens.songs.voting.adapter.view_holder.EmptyVotingOptionViewHolder;
import com.renleria.tntclub.screens.songs.voting.adapter.view_holder.SongsHeaderViewHolder;
import com.renleria.tntclub.screens.songs.voting.adapter.view_holder.SongsInlineVotingOptionViewHolder;

public final class SongsAdapter extends PromoVotingAdapter<PromoVotingResponse> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is read as a PromoVotingViewType ordinal, so any int equal to a constant's
        // ordinal() maps back to that constant. A negative value, or one at or above
        // values().length, throws ArrayIndexOutOfBoundsException before the switch runs.
        PromoVotingViewType viewTypeEnum = PromoVotingViewType.values()[viewType];
        switch (viewTypeEnum) {
            case VOTING_COACH_TYPE:
                return new CoachViewHolder(parent);
            case BANNER_TYPE:
                return new PromoVotingBannerViewHolder(parent);
            case HEADER_TYPE:
                return new SongsHeaderViewHolder(parent);
            // These three cases fall through to one holder, so a row keeps the same layout whether
            // it shows an option, a result or no vote.
            case VOTING_OPTION_TYPE:
            case VOTING_RESULT_TYPE:
            case VOTING_NOTHING_TYPE:
                return new SongsInlineVotingOptionViewHolder(parent);
            case VOTING_EMPTY_TYPE:
                return new EmptyVotingOptionViewHolder(parent);
            // Default falls through into EMPTY_TYPE, so any constant not listed above gets an
            // empty placeholder instead of failing.
            default:
            case EMPTY_TYPE:
                return new PromoVotingEmptyViewHolder(parent.getContext());
        }
    }

    @Override
    public RequestBuilder getPreloadRequestBuilder(BasePromoVotingModel model) {
        // Non-banner rows load by image id through the inherited glideHelper with the corner
        // radius set to the voting icon size. This matches the transform CoachViewHolder applies,
        // so preloaded icons and bound icons use the same request shape.
        if (model.getType() != PromoVotingViewType.BANNER_TYPE) {
            return glideHelper.getLoadVotingIconRequest(model.getImageId())
                    .transform(new RoundedCorners(PromoVotingImageResizer.getVotingIconSize()));
        } else {
            return super.getPreloadRequestBuilder(model);
        }
    }
}
