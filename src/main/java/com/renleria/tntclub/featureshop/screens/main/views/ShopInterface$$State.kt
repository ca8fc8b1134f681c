/*
 * Implements ShopInterface for Moxy by wrapping each call in a ViewCommand whose strategy sets how
 * it is kept for replay. setContent uses AddToEndSingleStrategy, so only the latest content is
 * kept. The open and tab calls use SkipStrategy, so nothing is queued. Loading and error calls use
 * AddToEndStrategy, so they are appended in call order. Every override runs the same steps:
 * beforeApply, deliver to each attached view, then afterApply.
 */
package com.renleria.tntclub.featureshop.screens.main.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.domain.entity.PostType

/**
 * Sends each view call to every attached view and records it in viewCommands, so a view that
 * attaches later has the queued commands replayed.
 */
class `ShopInterface$$State` : MvpViewState<ShopInterface>(), ShopInterface {

    /**
     * AddToEndSingleStrategy drops any earlier setContent from the queue, so a view attaching
     * later receives only the newest posts list.
     */
    inner class SetContentCommand(val posts: List<PostType>) :
            ViewCommand<ShopInterface>("setContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopInterface) {
            view.setContent(posts)
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so openPosters called while no view is attached
     * reaches no view at all.
     */
    inner class OpenPostersCommand :
            ViewCommand<ShopInterface>("openPosters", SkipStrategy::class.java) {
        override fun apply(view: ShopInterface) {
            view.openPosters()
        }
    }

    inner class OpenInvitesCommand :
            ViewCommand<ShopInterface>("openInvites", SkipStrategy::class.java) {
        override fun apply(view: ShopInterface) {
            view.openInvites()
        }
    }

    inner class OpenCouponsCommand :
            ViewCommand<ShopInterface>("openCoupons", SkipStrategy::class.java) {
        override fun apply(view: ShopInterface) {
            view.openCoupons()
        }
    }

    /**
     * SkipStrategy again, so a tab move made with no attached view is not replayed later.
     */
    inner class MoveToTabAtPositionCommand(val position: Int) :
            ViewCommand<ShopInterface>("moveToTabAtPosition", SkipStrategy::class.java) {
        override fun apply(view: ShopInterface) {
            view.moveToTabAtPosition(position)
        }
    }

    /**
     * AddToEndStrategy appends every call; showLoading followed by hideLoading replays as both, in
     * that order, leaving loading hidden.
     */
    inner class ShowLoadingCommand :
            ViewCommand<ShopInterface>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(view: ShopInterface) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand :
            ViewCommand<ShopInterface>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(view: ShopInterface) {
            view.hideLoading()
        }
    }

    /**
     * arg0 is the ErrorViewState passed to showError, handed unchanged to each view on apply.
     */
    inner class ShowErrorCommand(val arg0: ErrorViewState) :
            ViewCommand<ShopInterface>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: ShopInterface) {
            view.showError(arg0)
        }

    }

    inner class HideErrorViewCommand :
            ViewCommand<ShopInterface>("hideErrorView", AddToEndStrategy::class.java) {
        override fun apply(view: ShopInterface) {
            view.hideErrorView()
        }
    }

    override fun setContent(posts: List<PostType>) {
        val command = SetContentCommand(posts)
        // beforeApply runs before the views check, so the command enters the queue even when no
        // view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; with no attached view, the queue keeps whatever
        // beforeApply left for the next attach.
        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.setContent(posts)
        }

        // afterApply runs only after every attached view has handled the call.
        viewCommands.afterApply(command)
    }

    override fun openPosters() {
        val command = OpenPostersCommand()
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.openPosters()
        }

        viewCommands.afterApply(command)
    }

    override fun openInvites() {
        val command = OpenInvitesCommand()
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.openInvites()
        }

        viewCommands.afterApply(command)
    }

    override fun openCoupons() {
        val command = OpenCouponsCommand()
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.openCoupons()
        }

        viewCommands.afterApply(command)
    }

    override fun moveToTabAtPosition(position: Int) {
        val command = MoveToTabAtPositionCommand(position)
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.moveToTabAtPosition(position)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same steps as the other overrides; the state object is both stored in the command and passed
     * directly to the views.
     */
    override fun showError(state: ErrorViewState) {
        val command = ShowErrorCommand(state)
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.showError(state)
        }

        viewCommands.afterApply(command)
    }

    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.hideErrorView()
        }

        viewCommands.afterApply(command)
    }
}
