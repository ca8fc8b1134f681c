/*
 * Moxy view-state proxy for InviteView. Each call becomes a command, is queued through
 * viewCommands, and is then forwarded to every attached view. Loading commands use SkipStrategy
 * and are not kept. Posts, toolbar image and error commands use AddToEndSingleStrategy, so only
 * the latest of each type stays queued and is replayed when a view attaches later.
 */
package com.renleria.tntclub.featureshop.screens.invite.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.base.view.custom.error.ErrorViewState

class `InviteView$$State` : MvpViewState<InviteView>(), InviteView {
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

    override fun setPosts(posts: List<PostType>) {
        val command = SetPostsCommand(posts)
        // beforeApply runs first so the strategy queues the command even when no view is attached.
        // The early return below skips only forwarding and afterApply.
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.setPosts(posts)
        }

        viewCommands.afterApply(command)
    }

    override fun setCollapsingToolbarImage(image: String) {
        val command = SetCollapsingToolbarImageCommand(image)
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.setCollapsingToolbarImage(image)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy the command reaches only the views attached right now and is not queued,
     * so a view attached later never receives a stale loading state.
     */
    inner class ShowLoadingCommand : ViewCommand<InviteView>(
            "showLoading", SkipStrategy::class.java) {
        override fun apply(view: InviteView) = view.showLoading()
    }

    inner class HideLoadingCommand : ViewCommand<InviteView>(
        "hideLoading", SkipStrategy::class.java) {
        override fun apply(view: InviteView) = view.hideLoading()
    }

    /**
     * With AddToEndSingleStrategy a newer setPosts replaces any queued one. For example,
     * setPosts(A) followed by setPosts(B) leaves only B to replay.
     */
    inner class SetPostsCommand(val posts: List<PostType>) : ViewCommand<InviteView>(
            "setPosts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteView) = view.setPosts(posts)
    }

    inner class SetCollapsingToolbarImageCommand(val image: String) : ViewCommand<InviteView>(
            "setCollapsingToolbarImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteView) = view.setCollapsingToolbarImage(image)
    }

    // FragmentViewKt commands, kept the same way as the view's own.

    override fun showError(errorViewState: ErrorViewState) {
        val command = ShowErrorCommand(errorViewState)
        viewCommands.beforeApply(command)
        // Same flow as the methods above, written with views?.let. A null or empty view set skips
        // forwarding and afterApply, but beforeApply has already queued the command.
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
        ViewCommand<InviteView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteView) = view.showError(errorViewState)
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
     * This class differs from ShowErrorCommand, so a queued ShowErrorCommand is not evicted. Both
     * replay in call order, so showError followed by hideErrorView ends hidden.
     */
    inner class HideErrorViewCommand :
        ViewCommand<InviteView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteView) = view.hideErrorView()
    }
}
