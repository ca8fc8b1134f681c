/*
 * Fetches the products of a coupon group through ShopMainApi and turns the first one into a Coupon
 * with CouponMapper, returning the work as a Deferred from ioAsync.
 */
package com.renleria.repository.shop.coupons

import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.repository.shop.extensions.ioAsync
import com.renleria.tntclub.domain.shop.coupons.CouponsRepo
import com.renleria.tntclub.domain.shop.coupons.entities.Coupon
import kotlinx.coroutines.Deferred
import retrofit2.await

/**
 * Reads a coupon group's product, the coupon, from the shop API.
 */
class CouponsRepoImpl(private val shopApi: ShopMainApi,
                      private val mapper: CouponMapper) : CouponsRepo {

    /**
     * An empty product list gives a null coupon, and any products after the first are ignored.
     */
    override suspend fun getCouponByGroup(groupId: Int): Deferred<Coupon?> =
            ioAsync { shopApi.getProductsByGroupId(groupId).await().firstOrNull()?.let(mapper::mapCoupon) }
}
