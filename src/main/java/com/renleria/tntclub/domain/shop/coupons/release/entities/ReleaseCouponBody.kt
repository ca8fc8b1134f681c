/*
 * Carries a coupon id with the fio and email strings as one value.
 */
package com.renleria.tntclub.domain.shop.coupons.release.entities

data class ReleaseCouponBody(
    val id: Int,
    val fio: String,
    val email: String
)
