package com.renleria.repository.shop.coupons

import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.tntclub.domain.shop.coupons.CouponsRepo

/**
 * Has no body, so every CouponsRepo member must already have a default.
 */
class CouponsRepoImpl(private val shopApi: ShopMainApi,
                      private val mapper: CouponMapper) : CouponsRepo
