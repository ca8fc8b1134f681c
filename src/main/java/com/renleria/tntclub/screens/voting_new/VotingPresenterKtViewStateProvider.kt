/*
 * Hands Moxy a new VotingViewKt$$State instance whenever it asks for this presenter's view state.
 */
package com.renleria.tntclub.screens.voting_new

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `VotingPresenterKt$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `VotingViewKt$$State`()
    }

}
