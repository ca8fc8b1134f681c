/*
 * Queues and forwards ShopOrderDetailsView's single call in the same way as the cabinet view
 * state. The command is stored through beforeApply, sent to each attached view, and replayed to
 * views that attach later.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.domain.entity.PostType

// Moxy finds the view state by this exact class name.
class `ShopOrderDetailsView$$State` : MvpViewState<ShopOrderDetailsView>(), ShopOrderDetailsView {


    override fun loadScreenInfo(title: String, list: List<PostType>) {
        val command = LoadScreenInfoCommand(title, list)
        viewCommands.beforeApply(command)
        if (views == null || views.isEmpty()) {
            return
        }
        for (view in views) {
            view.loadScreenInfo(title, list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps each call, so repeated loadScreenInfo calls all replay in order with
     * their title and list.
     */
    inner class LoadScreenInfoCommand(val title: String, val list: List<PostType>) : ViewCommand<ShopOrderDetailsView>("loadScreenInfo", AddToEndStrategy::class.java) {
        override fun apply(view: ShopOrderDetailsView) {
            view.loadScreenInfo(title, list)
        }
    }
}
