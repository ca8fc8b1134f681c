/*
 * Shows an offer as an OrderShort with a mutable price.
 */
package com.renleria.tntclub.domain.shop.cabinet.common.entities

data class Offer(
    override var price: Double,
    override val createTime: Long,
    override val imageIdOrUrl: String,
    override val status: OrderStatus,
    override val title: String
) : OrderShort {

    /**
     * Fixed at -1 for every offer, because no number is passed in.
     */
    override val number: Int = -1
}
