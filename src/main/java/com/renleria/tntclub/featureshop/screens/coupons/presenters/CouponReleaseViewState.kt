/*
 * Sits between the presenter and any attached CouponReleaseView. Each call becomes a command, goes
 * to viewCommands.beforeApply to join the replay queue, is forwarded to every attached view, and
 * then goes to afterApply. A view that attaches later receives the queued calls it missed. The
 * view's own methods and the loading calls keep every call in order, while showError and
 * hideErrorView keep only the latest of each.
 */
package com.renleria.tntclub.featureshop.screens.coupons.presenters

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.domain.entity.PostType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import com.renleria.tntclub.base.view.custom.error.ErrorViewState

class `CouponReleaseView$$State` : MvpViewState<CouponReleaseView>(), CouponReleaseView {
    override fun loadScreenInfo(headerImageId: String, cost: String, list: List<PostType>) {
        val command = LoadScreenInfoCommand(headerImageId, cost, list)
        // The command is queued before the attached-views check, so a call made while no view is
        // attached still reaches the next view that attaches.
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, and only the queued command
        // remains.
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.loadScreenInfo(headerImageId, cost, list)
        }

        viewCommands.afterApply(command)
    }

    override fun updatePost(buttonViewModel: PostType) {
        val command = UpdatePostCommand(buttonViewModel)
        viewCommands.beforeApply(command)
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.updatePost(buttonViewModel)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading commands use AddToEndStrategy, so a new view replays every show and hide in order.
     * For example, show, hide, show ends with showLoading applied last.
     */
    inner class HideLoadingCommand :
            ViewCommand<CouponReleaseView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(view: CouponReleaseView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand :
            ViewCommand<CouponReleaseView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(view: CouponReleaseView) {
            view.showLoading()
        }
    }

    /**
     * Stores the argument so apply can repeat the call on a later view; the tag string names the
     * method it replays.
     */
    inner class UpdatePostCommand(val buttonViewModel: PostType) :
            ViewCommand<CouponReleaseView>("updatePost", AddToEndStrategy::class.java) {
        override fun apply(view: CouponReleaseView) {
            view.updatePost(buttonViewModel)
        }
    }

    inner class LoadScreenInfoCommand(val headerImageId: String, val cost: String, val list: List<PostType>) :
            ViewCommand<CouponReleaseView>("loadScreenInfo", AddToEndStrategy::class.java) {
        override fun apply(view: CouponReleaseView) {
            view.loadScreenInfo(headerImageId, cost, list)
        }
    }

    // FragmentViewKt commands, kept the same way as the view's own.

    override fun showError(errorViewState: ErrorViewState) {
        val command = ShowErrorCommand(errorViewState)
        viewCommands.beforeApply(command)
        // Same outcome as the explicit null-or-empty checks above: with nothing attached, nothing
        // is forwarded and afterApply is skipped.
        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.showError(errorViewState)
                }
                viewCommands.afterApply(command)
            }
        }
    }

    /**
     * AddToEndSingleStrategy drops an earlier queued ShowErrorCommand before adding this one.
     * After showError(A) then showError(B), a new view replays only B.
     */
    inner class ShowErrorCommand(val errorViewState: ErrorViewState) :
        ViewCommand<CouponReleaseView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CouponReleaseView) = view.showError(errorViewState)
    }

    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        viewCommands.beforeApply(command)
        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.hideErrorView()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    /**
     * This is a different command class, so it leaves a queued ShowErrorCommand in place. After
     * showError then hideErrorView, a new view replays both in that order and ends with the error
     * hidden.
     */
    inner class HideErrorViewCommand :
        ViewCommand<CouponReleaseView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CouponReleaseView) = view.hideErrorView()
    }
}
