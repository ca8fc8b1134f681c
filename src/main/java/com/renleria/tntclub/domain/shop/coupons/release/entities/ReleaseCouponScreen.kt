/*
 * Pairs a full Coupon with whether there are enough points and two analytics title-and-id values,
 * screenTitleId and buyTitleId.
 */
package com.renleria.tntclub.domain.shop.coupons.release.entities

import com.renleria.tntclub.domain.shop.analytics.AnalyticsTitleAndId
import com.renleria.tntclub.domain.shop.coupons.entities.Coupon

class ReleaseCouponScreen(
    val coupon: Coupon,
    val isEnoughPoints: Boolean,
    val screenTitleId: AnalyticsTitleAndId,
    val buyTitleId: AnalyticsTitleAndId
)
