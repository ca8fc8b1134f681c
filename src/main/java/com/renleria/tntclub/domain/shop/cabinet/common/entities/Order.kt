/*
 * Holds a full shop order with its delivery, contact, count and promo code data. It fits the order
 * to OrderShort, so lists can sort orders together with offers by createTime. address may be null,
 * and imageIdOrUrl just returns imageId.
 */
package com.renleria.tntclub.domain.shop.cabinet.common.entities

import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.main.entities.OrderType

data class Order(
    override val title: String,
    override val status: OrderStatus,
    override val createTime: Long,
    override var price: Double,
    override val number: Int,
    val internalTitle: String,
    val imageId: String,
    val type: OrderType,
    val updateTime: Long,
    val description: String,
    val address: AddressModel?,
    val fio: String,
    val email: String,
    val count: Int,
    val eventTime: Long,
    val promocode: String
) : OrderShort {

    override val imageIdOrUrl: String
        get() = imageId
}
