/*
 * Calls a voting presenter can make on its screen. The interface is generic in the response
 * subtype, so showVoting receives the concrete type. Its first three methods re-declare
 * FragmentView ones, alongside calls for showing the voting, a confirmation dialog, an end alert
 * and loading on the buttons.
 */
package com.renleria.tntclub.screens.promo_voting_old;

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

    void showVoting(T votingResponse);

    void showAreYouSureDialog(PromoVotingOption votingOption);

    void showEndAlert();

    void showLoadingForButtons();

    void hideLoadingForButtons();

}
