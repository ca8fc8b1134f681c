/*
 * Fetches shop data from ShopMainApi and turns the replies into domain entities through ShopMapper
 * and CabinetMapper. Each method runs its Retrofit call inside ioAsync and hands back the
 * Deferred, so callers get the mapped result by awaiting it. Retrofit's await throws on an error
 * status, so no mapping runs for a failed call.
 */
package com.renleria.repository.shop

import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.repository.shop.cabinet.CabinetMapper
import com.renleria.repository.shop.extensions.ioAsync
import com.renleria.repository.shop.mapper.ShopMapper
import com.renleria.thtclub.BuildConfig
import com.renleria.tntclub.domain.shop.MarketConfig
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.main.ShopRepository
import com.renleria.tntclub.domain.shop.main.entities.BuyRequest
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.domain.shop.main.entities.ProductGroup
import com.renleria.tntclub.domain.shop.main.entities.ShopMainTypeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import retrofit2.await

class ShopRepositoryImpl(
        private val shopApi: ShopMainApi,
        private val mapper: ShopMapper,
        private val cabinetMapper: CabinetMapper
) : ShopRepository, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    companion object {
        private const val CONFIG_DEV = "android_market_dev"
        private const val CONFIG_PROD = "android_market_prod"
    }

    /** A debug build reads the development config. */
    override suspend fun getConfig(): Deferred<MarketConfig> =
            ioAsync { shopApi.getConfig(if (BuildConfig.DEBUG) CONFIG_DEV else CONFIG_PROD).await() }

    /**
     * Only the points count is taken from the reply, and the rest of PointsResponse is dropped.
     */
    override suspend fun getPoints(token: String): Deferred<Int> =
            ioAsync { shopApi.getPoints(token).await().points }

    /** Types whose name is no OrderType are left out. */
    override suspend fun getTypes(): Deferred<List<ShopMainTypeInfo>> =
            ioAsync { shopApi.getTypes().await().mapNotNull(mapper::mapType) }

    /**
     * The type's enum name is sent as the query value, and the same type is passed to the mapper
     * for each group, so every group is tagged with the type it was asked for.
     */
    override suspend fun getGroupsByType(type: OrderType): Deferred<List<ProductGroup>> =
            ioAsync { shopApi.getGroupsByType(type.name).await().map { mapper.mapGroup(type, it) } }

    /** A reply without an order is an error. */
    override suspend fun buy(token: String, request: BuyRequest): Deferred<Order> =
            ioAsync {
                // checkNotNull throws IllegalStateException with this message when orderResponse
                // is null, so no Order is built from such a reply.
                val order = checkNotNull(shopApi.buyProduct(token, request).await().orderResponse) { "no order in the reply" }
                cabinetMapper.mapOrder(order)
            }
}
