/*
 * Records each PosterActorsView call as a Moxy command and forwards it to every attached view, so
 * views that attach later receive the replayed state. The data and title commands keep only their
 * latest value in the queue. Loading changes are never queued, so they reach only the views
 * attached at the moment of the call.
 */
package com.renleria.tntclub.featureshop.screens.posters.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import com.renleria.tntclub.domain.entity.PostType

class `PosterActorsView$$State` : MvpViewState<PosterActorsView>(), PosterActorsView {

    override fun showData(data: List<PostType>) {
        val command = ShowDataCommand(data)
        // The command is queued even when no view is attached. AddToEndSingleStrategy first drops
        // any earlier ShowDataCommand, so after two showData calls only the second list is
        // replayed.
        viewCommands.beforeApply(command)

        // takeUnless returns null for a null or empty view set, so neither the forwarding nor
        // afterApply runs.
        views.takeUnless { it.isNullOrEmpty() }?.run {
            this.forEach { viewCommand ->
                viewCommand.showData(data)
            }
            viewCommands.afterApply(command)
        }

    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)

        views.takeUnless { it.isNullOrEmpty() }?.run {
            this.forEach { viewCommand ->
                viewCommand.setTitle(title)
            }
            viewCommands.afterApply(command)
        }

    }

    override fun setLoading(loading: Boolean) {
        val command = SetLoadingCommand(loading)
        viewCommands.beforeApply(command)

        views.takeUnless { it.isNullOrEmpty() }?.run {
            this.forEach { viewCommand ->
                viewCommand.setLoading(loading)
            }
            viewCommands.afterApply(command)
        }

    }

    inner class ShowDataCommand(
        val data: List<PostType>
    ) : ViewCommand<PosterActorsView>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PosterActorsView) {
            view.showData(data)
        }
    }

    inner class SetTitleCommand(
        val title: String
    ) : ViewCommand<PosterActorsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PosterActorsView) {
            view.setTitle(title)
        }
    }

    /**
     * SkipStrategy leaves the queue untouched, so a view that attaches after setLoading(true) sees
     * no loading state.
     */
    inner class SetLoadingCommand(
        val loading: Boolean
    ) : ViewCommand<PosterActorsView>(
        "setLoading",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PosterActorsView) {
            view.setLoading(loading)
        }
    }

}
