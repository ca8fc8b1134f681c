/*
 * Contract for the coupon group list: loadScreen takes a header image id and the mapped items, and
 * AddToEndStrategy keeps every call.
 */
package com.renleria.tntclub.featureshop.screens.coupons.presenters

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType

interface CouponsView : FragmentViewKt {
    @StateStrategyType(AddToEndStrategy::class)
    fun loadScreen(headerImageId: String, list: List<PostType>)
}
