/*
 * Records every ShopCabinetView call as a command so that Moxy can apply it to attached views now
 * and replay it to views that attach later. Each method builds its command and hands it to
 * viewCommands.beforeApply so the strategy can queue it. It then forwards the call to every
 * attached view and calls afterApply. When no view is attached the method returns after queueing,
 * so the command waits in the queue until a view attaches. The inner command classes hold the
 * arguments and repeat the call in apply during replay.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.domain.entity.PostType

// Moxy finds the view state by this exact class name.
class `ShopCabinetView$$State` : MvpViewState<ShopCabinetView>(), ShopCabinetView {


    /**
     * AddToEndStrategy keeps every loadData command, so a view attaching later receives each list
     * in the order the lists were sent, ending with the newest.
     */
    override fun loadData(list: List<PostType>) {
        val command = LoadDataCommand(list)
        viewCommands.beforeApply(command)
        if (views == null || views.isEmpty()) {
            return
        }
        for (view in views) {
            view.loadData(list)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Under OneExecutionStateStrategy this navigation command is dropped once it has run, so it
     * is not replayed when a view attaches again.
     */
    override fun toOrderDetail(id: Int) {
        val command = ToOrderDetailCommand(id)
        viewCommands.beforeApply(command)
        // If no view is attached, the navigation command stays queued, so the order detail call
        // reaches the next view that attaches.
        if (views == null || views.isEmpty()) {
            return
        }
        for (view in views) {
            view.toOrderDetail(id)
        }
        viewCommands.afterApply(command)
    }


    override fun showEmptyView(title: String) {
        val command = ShowEmptyViewCommand(title)
        viewCommands.beforeApply(command)
        if (views == null || views.isEmpty()) {
            return
        }
        for (view in views) {
            view.showEmptyView(title)
        }
        viewCommands.afterApply(command)
    }

    override fun hideEmptyView() {
        val command = HideEmptyViewCommand()
        viewCommands.beforeApply(command)
        if (views == null || views.isEmpty()) {
            return
        }
        for (view in views) {
            view.hideEmptyView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndStrategy, showLoading followed by hideLoading leaves both commands queued, and
     * a view attaching afterwards replays them in that order and ends with the loader hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        this.viewCommands.beforeApply(command)
        // This inverted check does the same as the early return in loadData: afterApply runs only
        // when at least one view received the call.
        if (this.views != null && !this.views.isEmpty()) {
            val iterator = this.views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.showLoading()
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        this.viewCommands.beforeApply(command)
        if (this.views != null && !this.views.isEmpty()) {
            val iterator = this.views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.hideLoading()
            }

            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The ErrorViewState object is held by the queued command, and that same object is passed to
     * the view on each replay.
     */
    override fun showError(state: ErrorViewState) {
        val command = ShowErrorCommand(state)
        this.viewCommands.beforeApply(command)
        if (this.views != null && !this.views.isEmpty()) {
            val iterator = this.views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.showError(state)
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        this.viewCommands.beforeApply(command)
        if (this.views != null && !this.views.isEmpty()) {
            val iterator = this.views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.hideErrorView()
            }

            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The string passed to ViewCommand is the command's tag, named after the view method it
     * replays, and the class argument picks the strategy that decides how the command is queued.
     */
    inner class HideErrorViewCommand : ViewCommand<ShopCabinetView>("hideErrorView", AddToEndStrategy::class.java) {
        override fun apply(view: ShopCabinetView) {
            view.hideErrorView()
        }
    }

    inner class ShowErrorCommand(val state: ErrorViewState) : ViewCommand<ShopCabinetView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: ShopCabinetView) {
            view.showError(state)
        }
    }

    inner class HideLoadingCommand : ViewCommand<ShopCabinetView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(view: ShopCabinetView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<ShopCabinetView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(view: ShopCabinetView) {
            view.showLoading()
        }
    }

    inner class HideEmptyViewCommand : ViewCommand<ShopCabinetView>("hideEmptyView", AddToEndStrategy::class.java) {
        override fun apply(view: ShopCabinetView) {
            view.hideEmptyView()
        }
    }

    inner class ShowEmptyViewCommand(val title: String) : ViewCommand<ShopCabinetView>("showEmptyView", AddToEndStrategy::class.java) {
        override fun apply(view: ShopCabinetView) {
            view.showEmptyView(title)
        }
    }


    /**
     * This is the only command in this class not kept with AddToEndStrategy, and it carries the id
     * passed to toOrderDetail.
     */
    inner class ToOrderDetailCommand(val id: Int) : ViewCommand<ShopCabinetView>("toOrderDetail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShopCabinetView) {
            view.toOrderDetail(id)
        }
    }

    inner class LoadDataCommand(val list: List<PostType>) : ViewCommand<ShopCabinetView>("loadData", AddToEndStrategy::class.java) {
        override fun apply(view: ShopCabinetView) {
            view.loadData(list)
        }
    }
}
