package com.renleria.tntclub.domain.shop.cabinet.details

import com.renleria.tntclub.domain.shop.OrdersConfig
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo

class OrderDetailsInteractor(
    private val shopLocalRepo: ShopLocalRepo
) {

    /**
     * Read again on every access, never cached. Null when the config, its cabinet section or its
     * orders config is absent.
     */
    val orderConfig: OrdersConfig?
        get() = shopLocalRepo.getConfig()?.cabinet?.ordersConfig

    /** The order of that number among those the cabinet last loaded; null when absent. */
    fun loadScreenInfo(orderId: Int): Order? = shopLocalRepo.getOrders().firstOrNull { it.number == orderId }
}
