/*
 * The commands the presenter can send to the login fragment.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import com.renleria.tntclub.base.view.BaseViewKt
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PassMediaAuthView: BaseViewKt {

    fun showGid(message: String)
    fun showPassMedia(message: String)
    fun showAppInfoSavedToClipBoard(message: String)

    /**
     * The view state queues all four commands with AddToEndSingleStrategy, so a later call drops
     * any earlier queued call of the same method.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showAboutAppDialog(info: String, btnText: String, action: String)
}
