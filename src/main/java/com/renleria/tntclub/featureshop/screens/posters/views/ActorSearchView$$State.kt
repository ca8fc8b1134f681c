/*
 * Stands between a presenter and any attached ActorSearchView: each call is recorded as a Moxy
 * view-state command and then forwarded to every attached view, so a view that attaches later is
 * replayed the queued commands. All three commands use AddToEndStrategy, so every call is kept and
 * replayed in call order, not only the latest.
 */
package com.renleria.tntclub.featureshop.screens.posters.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.featureshop.screens.posters.adapters.ActorSearchItemData

class `ActorSearchView$$State` :
    MvpViewState<ActorSearchView>(),
    ActorSearchView {

    override fun displayResults(results: List<ActorSearchItemData>) {
        val command = DisplayResultsCommand(results)
        // The command is queued before the views check, so the call is still recorded when no view
        // is attached and reaches the next view that attaches.
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach { view -> view.displayResults(results) }
        // This is reached only when at least one view has received the call.
        viewCommands.afterApply(command)
    }

    override fun showEmptyView(whatNotFound: String) {
        val command = ShowEmptyViewCommand(whatNotFound)
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach { view -> view.showEmptyView(whatNotFound) }
        viewCommands.afterApply(command)
    }

    override fun hideEmptyView() {
        val command = HideEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach { view -> view.hideEmptyView() }
        viewCommands.afterApply(command)
    }

    inner class DisplayResultsCommand(val results: List<ActorSearchItemData>) : ViewCommand<ActorSearchView>(
        "displayResults", AddToEndStrategy::class.java
    ) {
        override fun apply(view: ActorSearchView) {
            view.displayResults(results)
        }
    }

    inner class ShowEmptyViewCommand(
        val whatNotFound: String
    ) : ViewCommand<ActorSearchView>("showEmptyView", AddToEndStrategy::class.java) {
        override fun apply(view: ActorSearchView) {
            view.showEmptyView(whatNotFound)
        }
    }

    /**
     * Replay order matters here: showEmptyView followed by hideEmptyView replays both, ending on
     * the hide call after reattach.
     */
    inner class HideEmptyViewCommand : ViewCommand<ActorSearchView>("hideEmptyView", AddToEndStrategy::class.java) {
        override fun apply(view: ActorSearchView) {
            view.hideEmptyView()
        }
    }

}
