/*
 * Queues and forwards CouponsView calls. Each call becomes a command passed to
 * viewCommands.beforeApply, is sent to every attached view, and then goes to afterApply, so a
 * later view replays what it missed. loadScreen and hideErrorView keep every call, while
 * showLoading, hideLoading and showError keep only the latest of each.
 */
package com.renleria.tntclub.featureshop.screens.coupons.presenters

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.domain.entity.PostType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import com.renleria.tntclub.base.view.custom.error.ErrorViewState

class `CouponsView$$State` : MvpViewState<CouponsView>(), CouponsView {
    override fun loadScreen(headerImageId: String, list: List<PostType>) {
        val command = LoadScreenCommand(headerImageId, list)
        // The command is queued even when no view is attached, so the next view to attach still
        // receives the screen data.
        viewCommands.beforeApply(command)
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.loadScreen(headerImageId, list)
        }

        viewCommands.afterApply(command)
    }

    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        viewCommands.beforeApply(command)
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.hideErrorView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndStrategy, unlike ShowErrorCommand. After showError(A), hideErrorView,
     * showError(B), the queue holds hide then B, because B removes A. A new view therefore ends
     * showing error B.
     */
    inner class HideErrorViewCommand :
            ViewCommand<CouponsView>("hideErrorView", AddToEndStrategy::class.java) {
        override fun apply(view: CouponsView) {
            view.hideErrorView()
        }
    }

    /**
     * Every loadScreen call stays queued, so a view attaching after two loads replays both in
     * order.
     */
    inner class LoadScreenCommand(val headerImageId: String, val list: List<PostType>) :
            ViewCommand<CouponsView>("loadScreen", AddToEndStrategy::class.java) {
        override fun apply(view: CouponsView) {
            view.loadScreen(headerImageId, list)
        }
    }

    // FragmentViewKt commands, kept the same way as the view's own.

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // With views null or empty nothing is forwarded and afterApply is skipped, matching the
        // explicit checks above.
        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.showLoading()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    /**
     * showLoading, hideLoading, showLoading leaves the queue as hide then show, because the second
     * show removes the first. A new view therefore ends in the loading state.
     */
    inner class ShowLoadingCommand :
        ViewCommand<CouponsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CouponsView) = view.showLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.hideLoading()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<CouponsView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CouponsView) = view.hideLoading()
    }

    override fun showError(errorViewState: ErrorViewState) {
        val command = ShowErrorCommand(errorViewState)
        viewCommands.beforeApply(command)
        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.showError(errorViewState)
                }
                viewCommands.afterApply(command)
            }
        }
    }

    inner class ShowErrorCommand(val errorViewState: ErrorViewState) :
        ViewCommand<CouponsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CouponsView) = view.showError(errorViewState)
    }
}
