package com.renleria.tntclub.domain.shop.cabinet

import com.renleria.tntclub.domain.shop.cabinet.common.entities.Offer
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import kotlinx.coroutines.Deferred

/**
 * The purchases (shop orders) and accruals (offers paid back in points) of the user.
 */
interface CabinetRepo {
    suspend fun getOrders(token: String): Deferred<List<Order>>

    /** Accruals since [startTime] (epoch ms); [userId] is the profile's user id. */
    suspend fun getOffers(userId: String, startTime: Long): Deferred<List<Offer>>
}
