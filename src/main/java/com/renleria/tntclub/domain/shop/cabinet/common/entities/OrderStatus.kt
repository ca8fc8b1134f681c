/*
 * Lists the states an order or offer can carry.
 */
package com.renleria.tntclub.domain.shop.cabinet.common.entities

enum class OrderStatus {
    CREATED,
    DELIVERED,
    CANCELED,
    SENT,
    APPROVED,
    OPEN,
    REJECT;
}
