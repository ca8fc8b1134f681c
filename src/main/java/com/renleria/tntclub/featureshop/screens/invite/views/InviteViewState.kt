package com.renleria.tntclub.featureshop.screens.invite.views

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.renleria.tntclub.domain.entity.PostType

/**
 * Keeps InviteView commands so that a view attached later gets the state it missed while detached.
 */
class `InviteView$$State` : MvpViewState<InviteView>(), InviteView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The command is recorded before the view check, so one issued with no view attached is
        // still kept (as its strategy allows) and replayed on attach.
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and nothing runs now.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun setPosts(posts: List<PostType>) {
        val command = SetPostsCommand(posts)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPosts(posts)
        }

        mViewCommands.afterApply(command)
    }

    override fun setCollapsingToolbarImage(image: String) {
        val command = SetCollapsingToolbarImageCommand(image)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCollapsingToolbarImage(image)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps no copy, so a loading call made while detached is never replayed.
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
     * AddToEndSingleStrategy keeps only the newest setPosts, so a reattached view gets the latest
     * list once.
     */
    inner class SetPostsCommand(val posts: List<PostType>) : ViewCommand<InviteView>(
            "setPosts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteView) = view.setPosts(posts)
    }

    inner class SetCollapsingToolbarImageCommand(val image: String) : ViewCommand<InviteView>(
            "setCollapsingToolbarImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteView) = view.setCollapsingToolbarImage(image)
    }
}
