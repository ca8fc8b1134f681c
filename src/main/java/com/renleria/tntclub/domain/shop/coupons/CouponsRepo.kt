package com.renleria.tntclub.domain.shop.coupons

import com.renleria.tntclub.domain.shop.coupons.entities.Coupon
import kotlinx.coroutines.Deferred

/**
 * The coupon that a coupon group sells; null when the group has no product.
 */
interface CouponsRepo {
    suspend fun getCouponByGroup(groupId: Int): Deferred<Coupon?>
}
