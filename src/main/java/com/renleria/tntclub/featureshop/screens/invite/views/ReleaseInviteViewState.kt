package com.renleria.tntclub.featureshop.screens.invite.views

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.renleria.tntclub.domain.entity.PostType

/**
 * Keeps ReleaseInviteView commands and replays them to views that attach after the command was
 * issued.
 */
class `ReleaseInviteView$$State` : MvpViewState<ReleaseInviteView>(), ReleaseInviteView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // Recorded first, so a call made while no view is attached is not lost unless its strategy
        // drops it.
        mViewCommands.beforeApply(command)

        // Without a view the command stays queued and afterApply is not reached.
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

    override fun setCollapsingToolbarImage(image: String, price: String) {
        val command = SetCollapsingToolbarImageCommand(image, price)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCollapsingToolbarImage(image, price)
        }

        mViewCommands.afterApply(command)
    }

    override fun updatePost(postType: PostType) {
        val command = UpdatePostCommand(postType)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updatePost(postType)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy: loading state set while detached is dropped, not replayed.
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

    /**
     * Price and image travel together, so a replay restores both from the newest call only.
     */
    inner class SetCollapsingToolbarImageCommand(val image: String, val price: String) : ViewCommand<ReleaseInviteView>(
            "setCollapsingToolbarImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseInviteView) = view.setCollapsingToolbarImage(image, price)
    }

    /**
     * AddToEndSingleStrategy keeps just one updatePost; if two different posts change while
     * detached, only the last one is replayed.
     */
    inner class UpdatePostCommand(val postType: PostType) : ViewCommand<ReleaseInviteView>(
            "updatePost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseInviteView) = view.updatePost(postType)
    }
}
