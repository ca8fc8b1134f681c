/*
 * Map an order status to a text color and a display title for the status row on the order details
 * screen.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.mappers

import com.renleria.tntclub.domain.shop.cabinet.common.entities.OrderStatus
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.systemdata.ResourceUtils

/**
 * Canceled and rejected orders get the fail color, created and open the in-progress color, and any
 * other status the complete color.
 */
fun ResourceUtils.getColorByStatus(orderStatus: OrderStatus) = when (orderStatus) {
    OrderStatus.CANCELED, OrderStatus.REJECT -> R.color.order_status_fail
    OrderStatus.CREATED, OrderStatus.OPEN -> R.color.order_status_in_progress
    else -> R.color.order_status_complete
}.let(this::getColor)

fun Map<OrderStatus, String>.getTitleByStatus(status: OrderStatus) = this[status] ?: ""
