/*
 * Declares the commands IntuitionPresenter sends to its screen. Each uses AddToEndSingleStrategy,
 * so the view state keeps only the latest call of each command and replays it when a view
 * attaches.
 */
package com.renleria.tntclub.featureintuition

import com.renleria.tntclub.base.view.FragmentViewKt
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IntuitionView : FragmentViewKt {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(data: IntuitionUiState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNoAuthorizationAlert()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showVotingError(votingOptionId: Long)

}
