/*
 * Sits between LogPresenter and any attached LogsView. Each call is wrapped in a command,
 * registered with viewCommands through beforeApply, forwarded to every attached view and then
 * marked through afterApply. With no view attached, the call returns right after beforeApply,
 * which leaves the command with the library to apply later according to its strategy.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen

import com.renleria.tntclub.debugview.modules.logs.adapter.delegates.LogViewModel

class `LogsView$$State` : moxy.viewstate.MvpViewState<com.renleria.tntclub.debugview.modules.logs.fullscreen.LogsView>(), com.renleria.tntclub.debugview.modules.logs.fullscreen.LogsView {
    override fun setLogs(logs: List<com.renleria.tntclub.domain.entity.PostType>) {
        val command = SetLogsCommand(logs)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // afterApply is skipped here, because no view has received the command yet.
            return
        }

        this.views.forEach {
            it.setLogs(logs)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Holds the list so a view that attaches later can get the same logs. Under
     * AddToEndSingleStrategy, only the latest setLogs is kept.
     */
    inner class SetLogsCommand(
            val logs: List<com.renleria.tntclub.domain.entity.PostType>
    ) : moxy.viewstate.ViewCommand<com.renleria.tntclub.debugview.modules.logs.fullscreen.LogsView>("setLogs", moxy.viewstate.strategy.AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: com.renleria.tntclub.debugview.modules.logs.fullscreen.LogsView) {
            mvpView.setLogs(logs)
        }
    }


    override fun showFullLog(logViewModel: LogViewModel) {
        val command = ShowFullLogCommand(logViewModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        this.views.forEach {
            it.showFullLog(logViewModel)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Under OneExecutionStateStrategy, this runs once, so a reattached view does not reopen the
     * dialog.
     */
    inner class ShowFullLogCommand(
            val logViewModel: LogViewModel
    ) : moxy.viewstate.ViewCommand<com.renleria.tntclub.debugview.modules.logs.fullscreen.LogsView>("showFullLog", moxy.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: com.renleria.tntclub.debugview.modules.logs.fullscreen.LogsView) {
            mvpView.showFullLog(logViewModel)
        }
    }

}
