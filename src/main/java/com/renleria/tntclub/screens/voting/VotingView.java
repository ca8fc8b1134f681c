/*
 * Calls VotingPresenter makes on its screen: show the loaded voting, confirm a vote, report its
 * end, and show or hide button loading around a request.
 */
package com.renleria.tntclub.screens.voting;

import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.domain.voting.models.VotingOption;
import com.renleria.tntclub.domain.voting.models.VotingResponse;

/** What VotingPresenter drives on the voting screen. */
public interface VotingView extends FragmentView {

    @Override
    VotingPresenter getPresenter();

    void showVoting(VotingResponse response);

    void showAreYouSureDialog(VotingOption votingOption);

    void showEndAlert();

    void showLoadingForButtons();

    void hideLoadingForButtons();
}
