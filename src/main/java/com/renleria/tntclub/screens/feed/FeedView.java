/*
 * Contract the feed presenter drives on its fragment. It lets the presenter replace the list of
 * feed view models, open photo detail, and show, hide or refresh the state of a quiz or voting
 * identified by its id.
 */
package com.renleria.tntclub.screens.feed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;

import java.util.List;

public interface FeedView extends FragmentView {
    void setFeedModels(List<BaseFeedViewModel> models, boolean scrollToTop);

    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    void openFeedPhotoDetailActivity(MainFeedPost mainFeedPost, Integer selectedPosition);

    /**
     * The quiz and voting loading calls come in show/hide pairs keyed by the same long id.
     */
    void showLoadingForQuiz(long id);

    void hideLoadingForQuiz(long id);

    void showLoadingForVoting(long id);

    void hideLoadingForVoting(long id);

    void updateQuiz(long id);

    void updateVoting(long id);

    void updateVotingQuiz(long id, int selectedPosition);

    @Override
    BasePresenter getPresenter();
}
