package com.renleria.tntclub.domain.shop.main

import com.renleria.tntclub.domain.shop.MarketConfig
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.main.entities.BuyRequest
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.domain.shop.main.entities.ProductGroup
import com.renleria.tntclub.domain.shop.main.entities.ShopMainTypeInfo
import kotlinx.coroutines.Deferred

/**
 * The shop's catalogue, points and purchases on the server. HTTP errors arrive as
 * DomainHttpException when the result is awaited.
 */
interface ShopRepository {
    suspend fun getConfig(): Deferred<MarketConfig>

    /** The user's points, in the server's units. */
    suspend fun getPoints(token: String): Deferred<Int>

    suspend fun getTypes(): Deferred<List<ShopMainTypeInfo>>

    suspend fun getGroupsByType(type: OrderType): Deferred<List<ProductGroup>>

    /** Buys and gives the order the server created. */
    suspend fun buy(token: String, request: BuyRequest): Deferred<Order>
}
