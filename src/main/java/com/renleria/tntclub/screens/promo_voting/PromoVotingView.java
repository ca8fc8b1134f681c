/*
 * Screen contract used by PromoVotingPresenter. It narrows the FragmentView getters and adds
 * callbacks for the buttons' loading state, the confirmation dialog for an option, the end-of-vote
 * alert, and showing a loaded voting of type T.
 */
package com.renleria.tntclub.screens.promo_voting;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResponse;

public interface PromoVotingView<T extends PromoVotingResponse> extends FragmentView {
    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();

    void showLoadingForButtons();

    void hideLoadingForButtons();

    void showAreYouSureDialog(PromoVotingOption votingOption);

    void showEndAlert();

    void showVoting(T votingResponse);
}
