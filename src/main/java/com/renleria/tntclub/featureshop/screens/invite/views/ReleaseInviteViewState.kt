/*
 * Moxy view-state proxy for ReleaseInviteView. Every call becomes a command passed to
 * viewCommands.beforeApply, is forwarded to each attached view, and is then reported through
 * afterApply. Loading commands use SkipStrategy and are not queued. Posts, toolbar, single-post
 * update and error commands use AddToEndSingleStrategy, so a view that attaches later is replayed
 * only the newest command of each of those types.
 */
package com.renleria.tntclub.featureshop.screens.invite.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.base.view.custom.error.ErrorViewState

class `ReleaseInviteView$$State` : MvpViewState<ReleaseInviteView>(), ReleaseInviteView {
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
        // The command is queued before the attached-views check, so a setPosts made while no view
        // is attached is still replayed once a view attaches.
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.setPosts(posts)
        }

        viewCommands.afterApply(command)
    }

    override fun setCollapsingToolbarImage(image: String, price: String) {
        // Image and price travel in one command, so a replay always restores a matching pair
        // rather than the latest of each value separately.
        val command = SetCollapsingToolbarImageCommand(image, price)
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.setCollapsingToolbarImage(image, price)
        }

        viewCommands.afterApply(command)
    }

    override fun updatePost(postType: PostType) {
        // Only the latest UpdatePostCommand stays queued. For example, setPosts(A), updatePost(x),
        // updatePost(y) leaves setPosts(A) and updatePost(y) for a view that attaches later.
        val command = UpdatePostCommand(postType)
        viewCommands.beforeApply(command)

        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.updatePost(postType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps loading commands out of the queue, so they reach only the views attached
     * at call time.
     */
    inner class ShowLoadingCommand : ViewCommand<ReleaseInviteView>(
            "showLoading", SkipStrategy::class.java) {
        override fun apply(view: ReleaseInviteView) = view.showLoading()
    }

    inner class HideLoadingCommand : ViewCommand<ReleaseInviteView>(
        "hideLoading", SkipStrategy::class.java) {
        override fun apply(view: ReleaseInviteView) = view.hideLoading()
    }

    inner class SetPostsCommand(val posts: List<PostType>) : ViewCommand<ReleaseInviteView>(
            "setPosts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseInviteView) = view.setPosts(posts)
    }

    inner class SetCollapsingToolbarImageCommand(val image: String, val price: String) : ViewCommand<ReleaseInviteView>(
            "setCollapsingToolbarImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseInviteView) = view.setCollapsingToolbarImage(image, price)
    }

    /**
     * AddToEndSingleStrategy matches on the command class, not on which post is carried. Updates
     * for different posts therefore still replace each other in the queue.
     */
    inner class UpdatePostCommand(val postType: PostType) : ViewCommand<ReleaseInviteView>(
            "updatePost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseInviteView) = view.updatePost(postType)
    }

    // FragmentViewKt commands, kept the same way as the view's own.

    override fun showError(errorViewState: ErrorViewState) {
        val command = ShowErrorCommand(errorViewState)
        viewCommands.beforeApply(command)
        // The views?.let form of the same flow. A null or empty set skips forwarding and
        // afterApply, while the command queued by beforeApply stays.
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
        ViewCommand<ReleaseInviteView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseInviteView) = view.showError(errorViewState)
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
     * This class differs from ShowErrorCommand, so both stay queued and replay in call order. For
     * example, showError followed by hideErrorView ends with the error hidden.
     */
    inner class HideErrorViewCommand :
        ViewCommand<ReleaseInviteView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseInviteView) = view.hideErrorView()
    }
}
