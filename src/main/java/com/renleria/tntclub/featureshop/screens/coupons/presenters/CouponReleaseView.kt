/*
 * Contract for a coupon release screen: loadScreenInfo sets header image, cost and items, and
 * updatePost passes one item. AddToEndStrategy keeps every call for replay.
 */
package com.renleria.tntclub.featureshop.screens.coupons.presenters

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType
import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType

interface CouponReleaseView : FragmentViewKt {

    @StateStrategyType(AddToEndStrategy::class)
    fun loadScreenInfo(headerImageId: String, cost: String, list: List<PostType>)

    @StateStrategyType(AddToEndStrategy::class)
    fun updatePost(buttonViewModel: PostType)
}
