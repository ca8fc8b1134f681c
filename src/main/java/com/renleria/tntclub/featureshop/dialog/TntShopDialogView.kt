/*
 * Declares the single view call, applyContent, kept by AddToEndStrategy so that reattached views
 * receive every content applied before.
 */
package com.renleria.tntclub.featureshop.dialog

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import com.renleria.tntclub.base.view.BaseViewKt

interface TntShopDialogView : BaseViewKt {

    @StateStrategyType(value = AddToEndStrategy::class)
    fun applyContent(content: DialogContent)

}
