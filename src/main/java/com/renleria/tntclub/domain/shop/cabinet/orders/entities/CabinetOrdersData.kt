/*
 * Holds an integer balance together with a list of short orders as one value.
 */
package com.renleria.tntclub.domain.shop.cabinet.orders.entities

import com.renleria.tntclub.domain.shop.cabinet.common.entities.OrderShort

data class CabinetOrdersData(
    val balance: Int,
    val orders: List<OrderShort>
)
