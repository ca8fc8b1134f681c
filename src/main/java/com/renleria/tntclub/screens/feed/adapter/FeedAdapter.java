/*
 * RecyclerView adapter for the feed, showing one row per BaseFeedViewModel in a flat list. Each
 * row's view type is the ordinal of its FeedViewModelType, which FeedModelsAdapterMapper turns
 * back into a view holder, and stable ids come from mapping each model's id through GuidToIdMap.
 * It also supplies Glide preload items and sizes from each model's image models. It toggles
 * loading flags on quiz and voting option rows and inserts a quiz answer text row for a voting
 * quiz.
 */
package com.renleria.tntclub.screens.feed.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.common.GuidToIdMap;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.PhotoClickListener;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingStatus;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizAnswerOptionModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingOptionModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingQuizAnswerTextModel;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.ui.glide.recycler.ListPreloader;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdapter extends BaseAdapter implements ListPreloader.PreloadModelProvider, ListPreloader.PreloadSizeProvider<FeedImageModel> {

    private FeedGlideHelper glideHelper = FeedGlideHelper.getInstance();
    private VotingGlideHelper votingGlideHelper = VotingGlideHelper.getInstance();
    /**
     * Built with fromDetail false, so every holder this adapter creates receives fromDetail false.
     */
    private FeedModelsAdapterMapper modelsAdapterMapper = new FeedModelsAdapterMapper(glideHelper, votingGlideHelper, false);

    /**
     * Live backing list: every positional method indexes it directly, and getFeedViewModels hands
     * out this same instance, so outside edits change rows without any notify call.
     */
    private ArrayList<BaseFeedViewModel> feedViewModels = new ArrayList<>();

    private GuidToIdMap mapper = new GuidToIdMap();
    private ArrayList<FeedImageModel> emptyPreloadList = new ArrayList<>();
    private PhotoClickListener imageClickListener;

    public FeedAdapter(PhotoClickListener imageClickListener) {
        // Stable ids must be turned on before the adapter is attached to a RecyclerView; getItemId
        // supplies them.
        setHasStableIds(true);
        this.imageClickListener = imageClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return modelsAdapterMapper.createViewHolder(parent, viewType, imageClickListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder<BaseFeedViewModel>)holder).bind(feedViewModels.get(position));
    }

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(feedViewModels.get(position));
    }

    @Override
    public final int getItemViewType(int position) {
        // The ordinal must match FeedModelsAdapterMapper.createViewHolder, which indexes
        // FeedViewModelType.values() with it.
        return feedViewModels.get(position).getViewModelType().ordinal();
    }

    @Override
    public final List<FeedImageModel> getPreloadItems(int position) {
        ArrayList<FeedImageModel> feedImageModels = feedViewModels.get(position).getFeedImageModels();
        // Models without images all share one empty list, so the preloader never receives null.
        return feedImageModels == null ? emptyPreloadList : feedImageModels;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final RequestBuilder getPreloadRequestBuilder(Object item) {
        return ((FeedImageModel)item).getGlideRequestBuilder();
    }

    @Override
    public final int[] getPreloadSize(FeedImageModel item) {
        return ((FeedImageModel)item).getSize();
    }

    public ArrayList<BaseFeedViewModel> getFeedViewModels() {
        return feedViewModels;
    }

    public final void setFeedViewModels(List<BaseFeedViewModel> feedViewModels) {
        this.feedViewModels.clear();
        // Copies the given models into the backing list, so later changes to the caller's list do
        // not reach the adapter, then redraws the whole list.
        this.feedViewModels.addAll(feedViewModels);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return feedViewModels.size();
    }

    /**
     * друг методов для hasStableIds = true
     */
    @Override
    public final long getItemId(int position) {
        // Each model's id is looked up in the GuidToIdMap to produce the long id that RecyclerView
        // needs.
        return mapper.getIdByGuid(feedViewModels.get(position).getId());
    }

    public final void hideShowLoadingForQuiz(boolean isHide, long postQuestionId) {
        // Every answer-option row whose question id matches receives the flag, and the whole list
        // is refreshed afterwards; isHide is passed unchanged as the loading flag.
        for (BaseFeedViewModel feedViewModel : feedViewModels) {
            if (feedViewModel instanceof FeedQuizAnswerOptionModel) {
                FeedQuizAnswerOptionModel answerOptionModel = (FeedQuizAnswerOptionModel)feedViewModel;
                if (answerOptionModel.getQuizQuestion().getId() == postQuestionId) {
                    answerOptionModel.setLoading(isHide);
                }
            }
        }
        notifyDataSetChanged();
    }

    public final void hideShowLoadingForVoting(boolean isHide, long postVotingId) {
        ArrayList<BaseFeedViewModel> newList = new ArrayList<>();
        for (BaseFeedViewModel feedViewModel : feedViewModels) {
            // Every option row of the matching voting receives the loading flag, even after an
            // answer text row has already been planned.
            if (feedViewModel instanceof FeedVotingOptionModel && feedViewModel.getApiPost().getVoting().getId() == postVotingId) {
                ((FeedVotingOptionModel)feedViewModel).getVotingOption().setLoading(isHide);

                // Only the first matching option can trigger the insert, and only for a voting
                // whose status is Quiz, whose getWrightQuizAnswer is set, and which has no answer
                // text row yet.
                if (newList.isEmpty() && feedViewModel.getApiPost().getVoting().getStatus().equals(VotingStatus.Quiz.INSTANCE) && feedViewModel.getApiPost().getVoting().getId() == postVotingId && feedViewModel.getApiPost().getVoting().getWrightQuizAnswer() != null && !hasQuizAnswerText(postVotingId)) {
                    int index = feedViewModels.indexOf(feedViewModel);
                    newList.addAll(feedViewModels);
                    // Inserting at the option's index puts the text row just before that option:
                    // for [header, optionA, optionB] with optionA at index 1, the new list is
                    // [header, answerText, optionA, optionB].
                    newList.add(index, new FeedVotingQuizAnswerTextModel(feedViewModel.getApiPost()));
                }
            }
        }
        if (newList.size() > 0) {
            // DiffUtilCallBack compares the old and new lists and the result is dispatched to this
            // adapter; the backing list is replaced by newList only after the dispatch.
            DiffUtilCallBack oldNewQuestionDiffUtilCallback = new DiffUtilCallBack(feedViewModels, newList);
            DiffUtil.DiffResult oldNewQuestionDiffResult = DiffUtil.calculateDiff(oldNewQuestionDiffUtilCallback);
            oldNewQuestionDiffResult.dispatchUpdatesTo(this);

            feedViewModels.clear();
            feedViewModels.addAll(newList);
        } else {
            // Without an insert, a full refresh shows the changed loading flags.
            notifyDataSetChanged();
        }
    }

    /**
     * Prevents a second answer text row from being inserted for the same voting.
     */
    private boolean hasQuizAnswerText(long postVotingId) {
        for (BaseFeedViewModel model : feedViewModels) {
            if (model instanceof FeedVotingQuizAnswerTextModel && model.getApiPost().getVoting().getId() == postVotingId) {
                return true;
            }
        }
        return false;
    }
}
