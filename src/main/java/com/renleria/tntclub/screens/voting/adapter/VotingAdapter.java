/*
 * Builds a flat list of row models from a VotingResponse and serves it to a RecyclerView: an
 * EmptyModel row, a header, one row per voting option and an optional banner. Each row's holder is
 * chosen from the ordinal of its model's VotingViewType. setVotingResponse rebuilds the list and
 * should run before rows are created, because onCreateViewHolder reads the voting's Android config
 * lazily from the stored voting. Option holders can be built early by precreateHolders and are
 * then handed out one at a time. The same list feeds Glide preloading, and showLoading/hideLoading
 * set a loading flag on every option row and redraw.
 */
package com.renleria.tntclub.screens.voting.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.base.ui.BaseImageResizer;
import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.voting.models.AndroidConfigData;
import com.renleria.tntclub.domain.voting.models.Banner;
import com.renleria.tntclub.domain.voting.models.Voting;
import com.renleria.tntclub.domain.voting.models.VotingOption;
import com.renleria.tntclub.domain.voting.models.VotingResponse;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.screens.voting.VotingImageResizer;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.BannerAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.EmptyModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.HeaderAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingNothingAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingOptionAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingOptionAdapterModelAbs;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingResultAdapterModel;
import com.renleria.tntclub.screens.voting.adapter.adapter_model.VotingViewType;
import com.renleria.tntclub.screens.voting.adapter.view_holder.VotingBannerViewHolder;
import com.renleria.tntclub.screens.voting.adapter.view_holder.VotingEmptyViewHolder;
import com.renleria.tntclub.screens.voting.adapter.view_holder.VotingHeaderViewHolder;
import com.renleria.tntclub.screens.voting.adapter.view_holder.VotingNothingViewHolder;
import com.renleria.tntclub.screens.voting.adapter.view_holder.VotingOptionViewHolder;
import com.renleria.tntclub.screens.voting.adapter.view_holder.VotingResultViewHolder;
import com.renleria.tntclub.ui.glide.recycler.ListPreloader;

import java.util.ArrayList;
import java.util.List;

public final class VotingAdapter extends BaseAdapter implements ListPreloader.PreloadModelProvider<VotingAdapterModel>, ListPreloader.PreloadSizeProvider<VotingAdapterModel> {

    /**
     * Display config passed to nothing and result holders. It is filled on the first
     * onCreateViewHolder that finds it null while a voting with config is stored, and a later
     * response does not replace it.
     */
    private AndroidConfigData configData;
    private Voting voting;
    private Banner banner;

    /**
     * Index of the banner row in adapterModels, or -1 until a response with a banner has been set.
     */
    private int bannerPosition = -1;

    public VotingAdapter() {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged by each model's
        // getItemId instead of by position.
        setHasStableIds(true);
    }

    public int getBannerPosition() {
        return bannerPosition;
    }

    /**
     * Rows in display order. Only setVotingResponse rebuilds them, and every adapter callback
     * indexes this list directly by position.
     */
    protected ArrayList<VotingAdapterModel> adapterModels = new ArrayList<>();

    protected VotingGlideHelper glideHelper = VotingGlideHelper.getInstance();

    @Override
    public int getItemCount() {
        return adapterModels.size();
    }

    @Override
    public final long getItemId(int position) {
        // Each model supplies its own id; the header row's is fixed at -102.
        return adapterModels.get(position).getItemId();
    }

    /**
     * Option holders built ahead of time. onCreateViewHolder takes them from the front until the
     * pool is empty, then builds new ones.
     */
    private ArrayList<VotingOptionViewHolder> viewHolders = new ArrayList<>();
    public final void precreateHolders(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        // Only an empty pool is refilled, so repeated calls never hold more than ten holders.
        if (viewHolders.isEmpty()) {
            for (int i = 0; i < 10; i++) {
                VotingOptionViewHolder vh = new VotingOptionViewHolder(recyclerView, glideHelper);
                viewHolders.add(vh);
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This lookup works because getItemViewType returns the enum ordinal as the view type.
        VotingViewType votingViewType = VotingViewType.values()[viewType];
        BaseViewHolder viewHolder = null;

        // The config is read here, not in the constructor, because it lives on the voting, which
        // only setVotingResponse provides.
        if (this.configData == null) {
            if (voting != null && voting.configData != null) {
                this.configData = voting.configData.getAndroidConfigData();
            }
        }

        switch (votingViewType) {
            case HEADER_TYPE:
                viewHolder = new VotingHeaderViewHolder(parent, glideHelper);
                break;
            case BANNER_TYPE:
                viewHolder = new VotingBannerViewHolder(parent, glideHelper);
                break;
            case VOTING_NOTHING_TYPE:
                viewHolder = new VotingNothingViewHolder(parent, glideHelper, configData);
                break;
            case VOTING_RESULT_TYPE:
                viewHolder = new VotingResultViewHolder(parent, glideHelper, configData);
                break;
            case EMPTY_TYPE:
                viewHolder = new VotingEmptyViewHolder(parent.getContext());
                break;
            // Any type not listed above, including option rows, gets a VotingOptionViewHolder,
            // taken from the prebuilt pool while one is left.
            default:
                if (viewHolders.isEmpty()) viewHolder = new VotingOptionViewHolder(parent, glideHelper);
                else {
                    // Removing from the front means each pooled holder is handed out at most once.
                    viewHolder = viewHolders.get(0);
                    viewHolders.remove(0);
                }
                break;
        }
        return viewHolder;
    }

    /**
     * Сначала вызывать @setVotingResponse
     */
    public final void setVotingResponse(VotingResponse votingResponse) {
        // A null response leaves the current rows, voting and banner untouched.
        if (votingResponse == null) return;

        voting = votingResponse.getVoting();
        banner = votingResponse.getBanner();

        // The list is rebuilt from scratch, so no row from an earlier response survives.
        adapterModels.clear();

        // хедер
        adapterModels.add(new EmptyModel());
        adapterModels.add(new HeaderAdapterModel(voting, banner));

        // Without options, only the EmptyModel and header rows remain, plus a banner if one is
        // set.
        if (voting != null && voting.getOptions() != null) {
            for (VotingOption votingOption : voting.getOptions()) {
                VotingOptionAdapterModelAbs votingOptionAdapterModel;

                // The status string picks the row kind for every option. RESULTS gives result
                // rows, NOTHING and FINISH give nothing rows, and any other status string gives
                // votable option rows.
                switch (voting.getStatus()) {
                    default:
                        votingOptionAdapterModel = new VotingOptionAdapterModel(votingOption, voting);
                        break;
                    case "RESULTS":
                        votingOptionAdapterModel = new VotingResultAdapterModel(votingOption);
                        break;
                    case "NOTHING":
                    case "FINISH":
                        votingOptionAdapterModel = new VotingNothingAdapterModel(votingOption);
                        break;
                }

                adapterModels.add(votingOptionAdapterModel);
            }
        }

        if (votingResponse.getBanner() != null) {

            // "top" puts the banner at index 2, right after the EmptyModel and header. Otherwise
            // it goes at size, after the last item: with three options the size is 5 and the
            // banner lands at 5, after the third option; with no options it lands at 2, after
            // the header.
            int index = "top".equals(votingResponse.getBanner().getPosition()) ? 2 : adapterModels.size(); // последнее/первое

            adapterModels.add(
                    index,
                    new BannerAdapterModel(votingResponse.getBanner())
            );

            // Exposed through getBannerPosition.
            bannerPosition = index;
        }

        // A full refresh, since the whole list was replaced.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both onBindViewHolder overloads bind the model at the same position to the holder.
        holder.bind(adapterModels.get(position));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((BaseViewHolder) holder).bind(adapterModels.get(position));
    }

    @Override
    public final int getItemViewType(int position) {
        VotingAdapterModel adapterModel = adapterModels.get(position);
        // The ordinal doubles as the view type, so onCreateViewHolder can index
        // VotingViewType.values() with it.
        return adapterModel.getType().ordinal();
    }

    @NonNull
    @Override
    public final List<VotingAdapterModel> getPreloadItems(int position) {
        // Position 0 holds the EmptyModel row and yields no preload items.
        if (position == 0) {
            return new ArrayList<>();
        }

        // subList returns a one-item view backed by adapterModels; for position 3 it holds just
        // the row at index 3.
        return adapterModels.subList(position, position + 1);
    }

    @Nullable
    @Override
    public final RequestBuilder getPreloadRequestBuilder(@NonNull VotingAdapterModel votingAdapterModel) {
        // Banner rows preload their banner request by image id. Every other row, including the
        // header, preloads a voting icon URL built from its image id at the voting icon size.
        switch (votingAdapterModel.getType()) {
            case BANNER_TYPE:
                return glideHelper.getBannerRequest(votingAdapterModel.getImageId());
            default:
                return glideHelper.getLoadVotingIconRequestWithUrl(
                        BaseImageResizer.getUrl("voting", votingAdapterModel.getImageId(), VotingImageResizer.getVotingIconSize(), 0)
                );
        }
    }

    @Nullable
    @Override
    public final int[] getPreloadSize(@NonNull VotingAdapterModel votingAdapterModel) {
        // Returns zero width and height for every model.
        return new int[2];
    }

    private void hideShowLoading(boolean show) {
        // Only option-derived rows carry a loading flag; header, banner and empty rows are
        // skipped.
        for (VotingAdapterModel model : this.adapterModels) {
            if (model instanceof VotingOptionAdapterModelAbs) {
                ((VotingOptionAdapterModelAbs) model).setLoading(show);
            }
        }
        // Redraws every row so the option holders pick up the new flag.
        notifyDataSetChanged();
    }

    public final void hideLoading() {
        hideShowLoading(false);
    }

    public final void showLoading() {
        hideShowLoading(true);
    }
}
