package com.renleria.tntclub.featureshop.screens.coupons.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.domain.entity.PostType

/**
 * Forwards each call to the attached views and records it as a command, so views that attach later
 * get it replayed.
 */
class `CouponReleaseView$$State` : MvpViewState<CouponReleaseView>(), CouponReleaseView {
    override fun loadScreenInfo(headerImageId: String, cost: String, list: List<PostType>) {
        val command = LoadScreenInfoCommand(headerImageId, cost, list)
        // The command is queued before the empty check, so a call made while no view is attached
        // is still replayed on attach.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.loadScreenInfo(headerImageId, cost, list)
        }

        mViewCommands.afterApply(command)
    }

    override fun updatePost(buttonViewModel: PostType) {
        // Each updatePost adds a separate command, and AddToEndStrategy removes none of the
        // earlier ones, so the queue grows with every call.
        val command = UpdatePostCommand(buttonViewModel)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updatePost(buttonViewModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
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

    inner class UpdatePostCommand(val buttonViewModel: PostType) :
            ViewCommand<CouponReleaseView>("updatePost", AddToEndStrategy::class.java) {
        override fun apply(view: CouponReleaseView) {
            view.updatePost(buttonViewModel)
        }
    }

    /**
     * Holds the arguments so the call can be replayed unchanged; the list is stored by reference,
     * not copied.
     */
    inner class LoadScreenInfoCommand(val headerImageId: String, val cost: String, val list: List<PostType>) :
            ViewCommand<CouponReleaseView>("loadScreenInfo", AddToEndStrategy::class.java) {
        override fun apply(view: CouponReleaseView) {
            view.loadScreenInfo(headerImageId, cost, list)
        }
    }

}
