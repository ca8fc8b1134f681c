/*
 * Contract the feed-detail screen fulfils for its presenter: setup calls that initialise the
 * recycler, comments, input, refresh and player areas, pushes of feed models to display, and
 * per-answer updates and loading indicators for votes and quizzes. It narrows FragmentView's
 * getters and adds no state of its own.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;

import java.util.ArrayList;

public interface FeedDetailView extends FragmentView {
    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();

    void setFeedPost(ArrayList<BaseFeedViewModel> models, boolean update);

    void setNewFeedModels(ArrayList<BaseFeedViewModel> list);

    void updateVoting(long vAnswerId);

    /**
     * Quiz updates carry the question id as well as the answer id, whereas plain voting is
     * identified by the answer id alone.
     */
    void updateVotingQuiz(long vAnswerId, int questionId);

    void showBanCommentDialog(String postId, String commentId);

    void showDisableCommentsDialog();

    void clearCommentsFocus();

    void initComments(boolean isWarm);

    void initInputLayout();

    void showReportSentToast();

    void initSwipeRefresh();

    void initRecycler(MainFeedPost mainFeedPost);

    void initUmaStub(String videoUrl);

    void initUmaPlayer();

    void initWebFragment();

    void initRenritec();

    void initGoDownButton();

    /**
     * Loading indicators are keyed by answer id, so a show for one answer is paired with the hide
     * for that same id.
     */
    void showLoadingForVoting(long vAnswerId);

    void hideLoadingForVoting(long vAnswerId);

    void showLoadingForQuiz(long vAnswerId);

    void hideLoadingForQuiz(long vAnswerId);
}
