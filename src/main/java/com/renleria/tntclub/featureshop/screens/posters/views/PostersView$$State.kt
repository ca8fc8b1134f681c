/*
 * Records each PostersView call as a Moxy command and forwards it to all attached views, so a view
 * attaching later is replayed the queued state. Only the newest showData is kept for replay,
 * together with its image id, while setLoading is never queued.
 */
package com.renleria.tntclub.featureshop.screens.posters.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import com.renleria.tntclub.domain.entity.PostType

class `PostersView$$State` : MvpViewState<PostersView>(), PostersView {

    override fun showData(imageId: String, data: List<PostType>) {
        val command = ShowDataCommand(imageId, data)
        // The command is recorded before the views check. With AddToEndSingleStrategy, a later
        // showData replaces this one in the queue.
        viewCommands.beforeApply(command)

        views.takeUnless { it.isNullOrEmpty() }?.run {
            this.forEach { viewCommand ->
                viewCommand.showData(imageId, data)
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
        val imageId: String,
        val data: List<PostType>
    ) : ViewCommand<PostersView>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PostersView) {
            view.showData(imageId, data)
        }
    }

    /**
     * Because of SkipStrategy, a loading flag set while no view is attached is lost.
     */
    inner class SetLoadingCommand(
        val loading: Boolean
    ) : ViewCommand<PostersView>(
        "setLoading",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PostersView) {
            view.setLoading(loading)
        }
    }

}
