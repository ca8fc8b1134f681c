/*
 * Keeps only a coupon's id, title and image id. As a plain class, it compares by reference, not by
 * fields.
 */
package com.renleria.tntclub.domain.shop.coupons.entities

class ShortCoupon(
    val id: Int,
    val title: String,
    val imageId: String
)
