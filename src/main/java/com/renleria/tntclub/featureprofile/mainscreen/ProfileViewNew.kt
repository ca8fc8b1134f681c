/*
 * Declares the screen commands a profile fragment must handle, on top of those inherited from
 * FragmentViewKt; ProfileViewNew$$State queues each call by its strategy and replays it to
 * attached views.
 */
package com.renleria.tntclub.featureprofile.mainscreen

import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileViewNew : FragmentViewKt {
    fun showProfile(list: List<PostType>)

    /**
     * With SkipStrategy, a call made while no view is attached is dropped, not replayed later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showFeedBack()

    fun setReloadAction(action: () -> Unit)

    fun showSimpleDialog(info: String, btnText: String, action: String)

    fun openLogOutActivity()

    @StateStrategyType(SkipStrategy::class)
    fun openGallery()

    @StateStrategyType(SkipStrategy::class)
    fun openCamera()

    fun showPassMediaIdSavedToClipBoard(message: String)

    fun showSheetDialog(isNeedBasket: Boolean)

    fun dismissSheetDialog()
}
