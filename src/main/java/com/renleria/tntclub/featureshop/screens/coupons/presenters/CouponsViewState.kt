package com.renleria.tntclub.featureshop.screens.coupons.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.domain.entity.PostType

/**
 * Replays loadScreen and hideErrorView to views that attach after the calls were made.
 */
class `CouponsView$$State` : MvpViewState<CouponsView>(), CouponsView {
    override fun loadScreen(headerImageId: String, list: List<PostType>) {
        val command = LoadScreenCommand(headerImageId, list)
        // Queued before the no-view check, so the call is kept until a view attaches.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.loadScreen(headerImageId, list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each retry queues another hideErrorView, and AddToEndStrategy keeps all of them for replay.
     */
    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideErrorView()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideErrorViewCommand :
            ViewCommand<CouponsView>("hideErrorView", AddToEndStrategy::class.java) {
        override fun apply(view: CouponsView) {
            view.hideErrorView()
        }
    }

    inner class LoadScreenCommand(val headerImageId: String, val list: List<PostType>) :
            ViewCommand<CouponsView>("loadScreen", AddToEndStrategy::class.java) {
        override fun apply(view: CouponsView) {
            view.loadScreen(headerImageId, list)
        }
    }

}
