/*
 * Moxy view state of TabView: each call is wrapped in a command, offered to the command queue, and
 * then sent to every view attached at that moment. Both interface methods go through one helper,
 * run, which keeps the queue's before-and-after order around the delivery.
 */
package com.renleria.tntclub.base.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/** Sends each TabView call to the attached views; neither call is kept for a view that attaches later. */
class `TabView$$State` : MvpViewState<TabView>(), TabView {

    inner class ShowFullscreenAdCommand : ViewCommand<TabView>("showFullscreenAd", SkipStrategy::class.java) {
        override fun apply(view: TabView) = view.showFullscreenAd()
    }

    inner class ChangeTabToCommand(val position: Int) : ViewCommand<TabView>("changeTabTo", SkipStrategy::class.java) {
        override fun apply(view: TabView) = view.changeTabTo(position)
    }

    override fun showFullscreenAd() = run(ShowFullscreenAdCommand()) { it.showFullscreenAd() }

    override fun changeTabTo(position: Int) = run(ChangeTabToCommand(position)) { it.changeTabTo(position) }

    private fun run(command: ViewCommand<TabView>, call: (TabView) -> Unit) {
        viewCommands.beforeApply(command)
        // With no view attached, the call is dropped and afterApply is skipped.
        if (views.isNullOrEmpty()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }
}
