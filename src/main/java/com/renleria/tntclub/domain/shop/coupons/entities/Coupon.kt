/*
 * Holds one coupon's id, image id, price, title and description.
 */
package com.renleria.tntclub.domain.shop.coupons.entities

data class Coupon(
    val id: Int,
    val imageId: String,
    val price: Double,
    val title: String,
    val description: String
)
