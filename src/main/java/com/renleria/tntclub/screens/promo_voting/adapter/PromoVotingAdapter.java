/*
 * Turns a voting response into a flat list of row models and serves them to a RecyclerView, with
 * Glide preloading hooks. setVotingResponse rebuilds adapterModels from the voting's options and
 * picks the row model class from the voting status. Every other callback reads from that same list
 * by position. Item ids come from mapping each model's string id to a long through the
 * GuidToIdMap. showLoading and hideLoading set a flag on the option rows and then redraw the whole
 * list.
 */
package com.renleria.tntclub.screens.promo_voting.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.common.GuidToIdMap;
import com.renleria.tntclub.screens.promo_voting.PromoVotingGlideHelper;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVoting;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResponse;
import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingOptionModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.impl.inline_voting_options.PromoVotingNothingModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.impl.inline_voting_options.PromoVotingOptionModel;
import com.renleria.tntclub.screens.promo_voting.adapter.model.impl.inline_voting_options.PromoVotingResultModel;
import com.renleria.tntclub.ui.glide.recycler.ListPreloader;

import java.util.ArrayList;
import java.util.List;

public abstract class PromoVotingAdapter<T extends PromoVotingResponse> extends BaseAdapter implements ListPreloader.PreloadModelProvider<BasePromoVotingModel>, ListPreloader.PreloadSizeProvider<BasePromoVotingModel> {

    protected PromoVotingGlideHelper glideHelper;

    private GuidToIdMap maper;

    private ArrayList<BasePromoVotingModel> adapterModels;

    private int bannerPosition = -1;

    public int getBannerPosition() {
        return bannerPosition;
    }

    public PromoVotingAdapter() {
        super();
        this.maper = new GuidToIdMap();
        this.glideHelper = PromoVotingGlideHelper.getInstance();
        this.adapterModels = new ArrayList<>();
        // With stable ids, RecyclerView expects getItemId to return the same long for the same row
        // across notifyDataSetChanged calls, so it can keep views tied to their items.
        setHasStableIds(true);
    }

    /**
     * A null response is ignored and leaves the current rows in place; a response with no voting
     * or no options clears the list and shows nothing.
     */
    public final void setVotingResponse(T votingResponse) {
        if (votingResponse == null) {
            return;
        }

        this.adapterModels.clear();
        ArrayList<BasePromoVotingModel> newModels = new ArrayList<>();

        PromoVoting voting = votingResponse.getVoting();
        if (voting != null && voting.getOptions() != null) {
            for (int i = 0; i < voting.getOptions().length; i++) {
                PromoVotingOption option = voting.getOptions()[i];
                BasePromoVotingOptionModel model;

                // A switch on a String throws NullPointerException when the status is null, so a
                // voting with options must carry a status. FINISH is drawn like NOTHING, and any
                // status not listed, including unknown ones, yields an interactive
                // PromoVotingOptionModel.
                switch (voting.getStatus()) {
                    case "NOTHING":
                        model = new PromoVotingNothingModel(option, voting);
                        break;
                    case "RESULTS":
                        model = new PromoVotingResultModel(option, voting);
                        break;
                    case "FINISH":
                        model = new PromoVotingNothingModel(option, voting);
                        break;
                    default:
                        model = new PromoVotingOptionModel(voting, option);

                }
                // Only the final option is marked last: with three options, indices 0 and 1 get
                // false and index 2 gets true.
                model.setLast(i == voting.getOptions().length - 1);

                newModels.add(model);
            }
        }

        this.adapterModels.addAll(newModels);
        // A full refresh, because the rows are replaced wholesale and no per-item diff is
        // computed.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // The enum ordinal is the view type, so reordering the constants of the type enum changes
        // the value each row reports.
        return adapterModels.get(position).getType().ordinal();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(adapterModels.get(position));
    }

    @Override
    public int getItemCount() {
        return adapterModels.size();
    }

    @Override
    public final long getItemId(int position) {
        // Option rows have string ids such as "42_VotingOption", and the map turns that string
        // into the long that RecyclerView needs.
        return maper.getIdByGuid(adapterModels.get(position).getId());
    }

    @NonNull
    @Override
    public final List<BasePromoVotingModel> getPreloadItems(int position) {
        // The first row gets nothing to preload. Any other position gets a one-element view backed
        // by adapterModels, and subList throws unless position + 1 is within the list size.
        if (position == 0) {
            return new ArrayList<>();
        }
        return adapterModels.subList(position, position + 1);
    }

    @Nullable
    @Override
    public RequestBuilder getPreloadRequestBuilder(@NonNull BasePromoVotingModel item) {
        RequestBuilder<Drawable> request;
        // Banner rows load through the banner request and every other row type through the voting
        // icon request, both keyed by the model's image id, which may be null.
        switch (item.getType()) {
            case BANNER_TYPE:
                request = glideHelper.getBannerRequest(item.getImageId());
                break;
            default:
                request = glideHelper.getLoadVotingIconRequest(item.getImageId());
        }
        return request;
    }

    @Nullable
    @Override
    public final int[] getPreloadSize(@NonNull BasePromoVotingModel item) {
        return new int[2];
    }

    public final void showLoading() {
        hideShowLoading(true);
    }

    public final void hideLoading() {
        hideShowLoading(false);
    }

    /**
     * Only option rows carry a loading flag, so other models such as banners are left as they are;
     * the whole list is then rebound so each holder reads the new flag.
     */
    private void hideShowLoading(boolean show) {

        for (BasePromoVotingModel model : adapterModels) {
            if (model instanceof BasePromoVotingOptionModel) {
                ((BasePromoVotingOptionModel) model).setLoading(show);
            }
        }
        notifyDataSetChanged();
    }
}
