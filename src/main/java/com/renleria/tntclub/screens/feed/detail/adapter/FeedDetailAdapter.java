/*
 * Builds the item list for a feed post detail screen: the post's own models, then, when comments
 * are enabled, an optional load-more row, the comments and at most one status row (loading, error
 * or empty). Setters replace or extend the backing post and comment lists, then call
 * composeModelsForRender, which rebuilds the render list from scratch and refreshes the whole
 * adapter. View types are FeedViewModelType ordinals that FeedModelsAdapterMapper turns into
 * holders, and stable ids come from mapping each model's string id through GuidToIdMap. Voting and
 * quiz loading flags are changed on models in place, and lookups return an index or -1.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.common.GuidToIdMap;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.PhotoClickListener;
import com.renleria.tntclub.screens.feed.adapter.DiffUtilCallBack;
import com.renleria.tntclub.screens.feed.adapter.FeedModelsAdapterMapper;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingStatus;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentLoadMoreModel;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentLoadingModel;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentModel;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedLoadingCommentsErrorModel;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedNoCommentsModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizAnswerOptionModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizResultTextModel;
import com.renleria.tntclub.screens.feed.view_models.imp.video.VideoModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingOptionModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingQuizAnswerTextModel;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.utils.ObjectUtils;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class FeedDetailAdapter extends BaseAdapter {

    /**
     * Flat list the adapter reads from, derived from feedPostModels and feedCommentModels; edits
     * made only here are lost on the next compose, so lasting changes belong in the backing lists.
     */
    private ArrayList<BaseFeedViewModel> modelsForRender;

    private ArrayList<BaseFeedViewModel> feedPostModels; // посты для отображения
    private ArrayList<FeedCommentModel> feedCommentModels; // комментарии к постам

    /**
     * Shown only when there are no comments and none are loading; setCommentModels and
     * addCommentModel reset it to null.
     */
    private Throwable errorThrowable = null;

    private FeedGlideHelper feedGlideHelper = FeedGlideHelper.getInstance();
    private VotingGlideHelper votingGlideHelper = VotingGlideHelper.getInstance();
    private FeedModelsAdapterMapper adapterMapper = new FeedModelsAdapterMapper(feedGlideHelper,
            votingGlideHelper, true);

    /**
     * Turns each model's string id into the long that getItemId must return while stable ids are
     * on.
     */
    private GuidToIdMap modelIdMapper = new GuidToIdMap();

    private boolean isCommentsLoading;
    private boolean hasLoadMore;
    private boolean hasComments;
    private PhotoClickListener instagramPhotoClickListener;

    public FeedDetailAdapter(boolean hasComments) {
        super();
        modelsForRender = new ArrayList<>();
        feedPostModels = new ArrayList<>();
        feedCommentModels = new ArrayList<>();
        setHasStableIds(true);
        this.hasComments = hasComments;
    }

    /**
     * Order is posts, load-more (if hasLoadMore), comments, then a status row only when the
     * comment list is empty, where loading wins over error and error over the empty row. Example:
     * no comments, loading true and an error set gives only the loading row.
     */
    private void composeModelsForRender() {
        modelsForRender.clear();
        modelsForRender.addAll(feedPostModels);
        if (hasComments) {
            if (hasLoadMore) {
                FeedCommentLoadMoreModel loadMoreViewModel = new FeedCommentLoadMoreModel();
                loadMoreViewModel.setLoading(isCommentsLoading);
                modelsForRender.add(loadMoreViewModel);
            }
            // Every comment but the last shows a divider; with three comments, indexes 0 and 1 get
            // one and 2 does not. Recomputing on each compose moves the missing divider to a newly
            // appended comment.
            for (int i = 0; i < feedCommentModels.size(); i++) {
                FeedCommentModel feedCommentModel = feedCommentModels.get(i);
                feedCommentModel.setShowDivider(i != feedCommentModels.size() - 1);
            }
            modelsForRender.addAll(feedCommentModels);
            if (feedCommentModels.isEmpty()) {
                if (isCommentsLoading) {
                    modelsForRender.add(new FeedCommentLoadingModel());
                } else if (errorThrowable != null) {
                    modelsForRender.add(new FeedLoadingCommentsErrorModel(errorThrowable));
                } else if (feedCommentModels.isEmpty()){
                    modelsForRender.add(new FeedNoCommentsModel());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Video models are dropped by an exact class check, so only instances whose runtime class is
     * VideoModel itself are filtered out.
     */
    public void setFeedPostModels(ArrayList<BaseFeedViewModel> feedPostModels) {
        this.feedPostModels.clear();
        ArrayList<BaseFeedViewModel> filteredFeedPostModels = new ArrayList<>();
        for (BaseFeedViewModel feedPostModel : feedPostModels) {
            if (feedPostModel.getClass() != VideoModel.class) {
                filteredFeedPostModels.add(feedPostModel);
            }
        }

        this.feedPostModels.addAll(filteredFeedPostModels);
        composeModelsForRender();
    }

    public void setCommentModels(ArrayList<FeedCommentModel> feedCommentModels) {
        this.feedCommentModels.clear();
        this.feedCommentModels.addAll(feedCommentModels);
        // New comments clear an earlier error so the error row is not composed again.
        errorThrowable = null;
        composeModelsForRender();
    }

    public void addCommentModel(FeedCommentModel feedCommentModel) {
        feedCommentModels.add(feedCommentModel);
        errorThrowable = null;
        composeModelsForRender();
    }

    public void setLoadingError(Throwable throwable) {
        errorThrowable = throwable;
        composeModelsForRender();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the ordinal produced by getItemViewType, which the mapper maps back to a
        // holder type.
        return adapterMapper.createViewHolder(parent, viewType, instagramPhotoClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        holder.bind(modelsForRender.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return modelsForRender.get(position).getViewModelType().ordinal();
    }

    @Override
    public int getItemCount() {
        return modelsForRender.size();
    }

    @Override
    public long getItemId(int position) {
        // Looks up the long id for the model's string id, so the same model keeps its id across
        // rebuilds.
        return modelIdMapper.getIdByGuid(modelsForRender.get(position).getId());
    }

    /**
     * Edits the render list in place instead of recomposing: scans from the end, clears the
     * spinner on a load-more row it reaches, and removes the first loading row found, stopping
     * there. isCommentsLoading is reset so later composes agree.
     */
    public void hideLoadingForComments() {
        isCommentsLoading = false;
        for (int i = modelsForRender.size() - 1; i >= 0; i--) {
            if (modelsForRender.get(i).getViewModelType() == FeedViewModelType.COMMENT_LOAD_MORE) {
                ((FeedCommentLoadMoreModel) modelsForRender.get(i)).setLoading(false);
            } else if (modelsForRender.get(i).getViewModelType() == FeedViewModelType.COMMENT_LOADING) {
                modelsForRender.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void showLoadingForComments() {
        isCommentsLoading = true;
        composeModelsForRender();
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        composeModelsForRender();
    }

    public ArrayList<BaseFeedViewModel> getModelsForRender() {
        return modelsForRender;
    }

    public ArrayList<FeedCommentModel> getCommentModels() {
        return feedCommentModels;
    }

    public Throwable getErrorThrowable() {
        return errorThrowable;
    }

    /**
     * For each voting option belonging to votingId, sets its loading flag. For a quiz with a known
     * right answer and no answer text row yet, it inserts that row and animates the change with
     * DiffUtil; otherwise it refreshes everything.
     */
    public void hideShowLoadingForVoting(boolean isLoading, long votingId) {
        ArrayList<BaseFeedViewModel> newModels = new ArrayList<>();
        for (BaseFeedViewModel model : modelsForRender) {
            if (model instanceof FeedVotingOptionModel) {
                if (((FeedVotingOptionModel) model).getApiPost().getVoting().getId() == votingId) {
                    ((FeedVotingOptionModel)model).getVotingOption().setLoading(isLoading);
                    // for a quiz with a known right answer, the answer text is inserted before the option
                    if (model.getApiPost().getVoting().getStatus().equals(VotingStatus.Quiz.INSTANCE) &&
                            model.getApiPost().getVoting().getId() == votingId &&
                            model.getApiPost().getVoting().getWrightQuizAnswer() != null &&
                            !hasQuizAnswerText(votingId)) {
                        // Posts lead the render list, so this index is also valid in
                        // feedPostModels; inserting there pushes the option down one place and
                        // puts the text above it.
                        int position = modelsForRender.indexOf(model);
                        // newModels is filled only when an answer row is added, which makes its
                        // size the signal for the DiffUtil path below.
                        newModels.addAll(modelsForRender);
                        // Stored in the backing list too, so later composes keep the row and
                        // hasQuizAnswerText finds it, which stops a second insert for other
                        // options of the same voting.
                        feedPostModels.add(position, new FeedVotingQuizAnswerTextModel(model.getApiPost()));
                        newModels.add(position, new FeedVotingQuizAnswerTextModel(model.getApiPost()));
                    }
                }
            }
        }

        if (newModels.size() > 0) {
            // The diff compares the current render list with newModels before the render list's
            // contents are replaced.
            DiffUtil.Callback diffInfoCallBack = new DiffUtilCallBack<>(modelsForRender, newModels);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffInfoCallBack);
            diffResult.dispatchUpdatesTo(this);
            modelsForRender.clear();
            modelsForRender.addAll(newModels);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Searches the post list, which also holds rows inserted by hideShowLoadingForVoting.
     */
    private boolean hasQuizAnswerText(long votingId) {
        for (BaseFeedViewModel item : feedPostModels) {
            if (item instanceof FeedVotingQuizAnswerTextModel
                    && item.getApiPost().getVoting().getId() == votingId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are set on feedPostModels entries, which the render list references after a compose,
     * so the full refresh shows them.
     */
    public void hideShowLoadingForQuiz(boolean isLoading, long quizQuestionId) {
        for (BaseFeedViewModel model : feedPostModels) {
            if (model instanceof FeedQuizAnswerOptionModel) {
                FeedQuizAnswerOptionModel item = (FeedQuizAnswerOptionModel) model;

                if (item.getQuizQuestion().getId() == quizQuestionId) {
                    item.setLoading(isLoading);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Index of the first COMMENT row in the render list, or -1 through blockingFirst's default
     * when none exists.
     */
    public int findCommentPosition() {
        return Observable.fromIterable(modelsForRender)
                .filter(model -> model.getViewModelType() == FeedViewModelType.COMMENT)
                .map(modelsForRender::indexOf)
                .blockingFirst(-1);
    }

    /**
     * Index in feedPostModels, which matches the render index because posts come first. The id
     * match is a substring test, so question id 12 also matches an id containing "120".
     * onErrorReturn turns a failure in the chain into -1.
     */
    public int findQuizQuestionPosition(long quizQuestionId) {
        return Observable.fromIterable(feedPostModels)
                .filter(item -> item.getApiPost() != null && item.getApiPost().getMainFeedQuizInfo() != null)
                .filter(item -> item.getId().contains(String.valueOf(quizQuestionId)))
                .map(feedPostModels::indexOf)
                .onErrorReturn(throwable -> -1)
                .blockingFirst(-1);
    }

    /**
     * Index of the first quiz result text row in the post list, or -1.
     */
    public int findQuizResultPosition() {
        return Observable.fromIterable(feedPostModels)
                .filter(item -> item instanceof FeedQuizResultTextModel)
                .map(feedPostModels::indexOf)
                .onErrorReturn(throwable -> -1)
                .blockingFirst(-1);
    }

    /**
     * Compares ids with ObjectUtils.equals and returns the first matching render index, or -1.
     */
    public int findPositionForId(String id) {
        return Observable.fromIterable(modelsForRender)
                .filter(modelViewModel -> ObjectUtils.equals(id, modelViewModel.getId()))
                .map(modelsForRender::indexOf)
                .blockingFirst(-1);
    }

    /**
     * Index of the first EXPANDABLE_TEXT row in the post list, or -1.
     */
    public int findTextPosition() {
        return Observable.fromIterable(feedPostModels)
                .filter(item -> item.getViewModelType() == FeedViewModelType.EXPANDABLE_TEXT)
                .map(feedPostModels::indexOf)
                .blockingFirst(-1);
    }
}
