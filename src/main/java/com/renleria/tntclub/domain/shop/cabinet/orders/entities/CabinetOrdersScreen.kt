/*
 * Gathers what the orders screen needs to show: balance, short orders, plural strings and titles
 * keyed by OrderGroup or OrderStatus.
 */
package com.renleria.tntclub.domain.shop.cabinet.orders.entities

import com.renleria.tntclub.domain.shop.cabinet.common.entities.OrderShort
import com.renleria.tntclub.domain.shop.cabinet.common.entities.OrderStatus
import com.renleria.tntclub.domain.shop.main.entities.PluralsStrings

/**
 * The balance is a Double here, while CabinetOrdersData keeps it as an Int.
 */
data class CabinetOrdersScreen(
    val balance: Double,
    val orders: List<OrderShort>,
    val bonusPlurals: PluralsStrings,
    val balanceTitle: String,
    val spinnerTitles: Map<OrderGroup, String>,
    val emptyTitles: Map<OrderGroup, String>,
    val ordersNameMap: Map<OrderStatus, String>
)
