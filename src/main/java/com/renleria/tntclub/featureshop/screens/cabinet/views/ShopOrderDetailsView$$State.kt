package com.renleria.tntclub.featureshop.screens.cabinet.views

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.domain.entity.PostType

// Moxy finds the view state by this exact class name.
class `ShopOrderDetailsView$$State` : MvpViewState<ShopOrderDetailsView>(), ShopOrderDetailsView {


    override fun loadScreenInfo(title: String, list: List<PostType>) {
        val command = LoadScreenInfoCommand(title, list)
        // The command is queued before any view sees it, so a view attaching later still gets it.
        mViewCommands.beforeApply(command)
        // With no view attached, return here and skip afterApply. The queued command is replayed
        // on attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.loadScreenInfo(title, list)
        }
        mViewCommands.afterApply(command)
    }

    inner class LoadScreenInfoCommand(val title: String, val list: List<PostType>) : ViewCommand<ShopOrderDetailsView>("loadScreenInfo", AddToEndStrategy::class.java) {
        override fun apply(view: ShopOrderDetailsView) {
            view.loadScreenInfo(title, list)
        }
    }
}
