/*
 * Declares the fields that a list needs from both Order and Offer, with a built-in sort order.
 */
package com.renleria.tntclub.domain.shop.cabinet.common.entities

interface OrderShort : Comparable<OrderShort> {
    val title: String
    var price: Double
    val createTime: Long
    val number: Int
    val imageIdOrUrl: String
    val status: OrderStatus

    // newest first
    override fun compareTo(other: OrderShort): Int {
        // Negating the ascending result reverses it, so createTime 200 sorts before 100.
        return -createTime.compareTo(other.createTime)
    }
}
