/*
 * Names three groups of orders, ALL included, and serves as a map key in CabinetOrdersScreen.
 */
package com.renleria.tntclub.domain.shop.cabinet.orders.entities

enum class OrderGroup {
    ACCRUALS, PURCHASES, ALL
}
