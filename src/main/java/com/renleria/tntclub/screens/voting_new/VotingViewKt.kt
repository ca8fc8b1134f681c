/*
 * Lists the calls a presenter makes on the voting screen: render the voting with its buttons, show
 * the confirm, success, extra-vote and error dialogs or the authorization alert, refresh one item
 * by id, attach a scroll listener and switch loading on or off.
 */
package com.renleria.tntclub.screens.voting_new

import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.base.view.BaseViewKt
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.domain.voting.models.VotingResponse
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With SkipStrategy none of these calls is kept for replay, so a view that attaches after a call
 * never receives it.
 */
@StateStrategyType(value = SkipStrategy::class)
interface VotingViewKt: BaseViewKt {

    fun showVoting(votingResponse: VotingResponse, votingButtons: Array<VotingButtonViewModel>)

    fun showVoteSuccessDialog(votingTitle: String?, dialogConfig: DialogConfig?)

    fun showAdditionalVoteDialog(votingTitle: String?, dialogConfig: DialogConfig?)

    fun refreshItemInList(id: Long)

    fun showAreYouSureDialog(votingOption: VotingOption, votingTitle: String?, dialogConfig: DialogConfig?)

    fun showNetworkErrorAlert(dialogBundle: DialogBundle)

    fun showNoAuthorizationAlert()

    fun setOnScrollListener(listener: RecyclerView.OnScrollListener)

    fun showLoading()

    fun hideLoading()

}
