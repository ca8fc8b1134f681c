/*
 * Declares the address screen's own view calls on top of FragmentViewKt. AddToEndStrategy makes
 * Moxy queue every call and replay it, in order, to views that attach later.
 */
package com.renleria.tntclub.featureshop.screens.address.interfaces

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.shop.address.entities.AddressModel

interface AddressView : FragmentViewKt {

    @StateStrategyType(AddToEndStrategy::class)
    fun addAddress(address: AddressModel)

    @StateStrategyType(AddToEndStrategy::class)
    fun setEmptyErrorMessage(message: String)
}
