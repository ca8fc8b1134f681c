/*
 * Loads the cabinet's orders from ShopMainApi and its offers from LoyaltyApi, mapping both through
 * CabinetMapper inside ioAsync.
 */
package com.renleria.repository.shop.cabinet

import com.renleria.repository.loyalty.api.LoyaltyApi
import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.repository.shop.extensions.ioAsync
import com.renleria.tntclub.common.SecurityUtils
import com.renleria.tntclub.domain.shop.cabinet.CabinetRepo
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Offer
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import kotlinx.coroutines.Deferred
import retrofit2.await

class CabinetRepoImpl(
        private val mainApi: ShopMainApi,
        private val loyalty: LoyaltyApi,
        private val mapper: CabinetMapper,
        private val securityUtils: SecurityUtils
) : CabinetRepo {

    override suspend fun getOrders(token: String): Deferred<List<Order>> =
            ioAsync { mainApi.getOrders(token).await().map(mapper::mapOrder) }

    /** The loyalty service knows the user by the hash of the user id; its times are in seconds. */
    override suspend fun getOffers(userId: String, startTime: Long): Deferred<List<Offer>> =
            ioAsync {
                // startTime arrives in milliseconds and is cut to whole seconds, so 5500 is sent
                // as 5, and the range ends at the current time. blockingGet waits for the loyalty
                // reply inside the ioAsync block, so its error is thrown from there.
                loyalty.getSuccessOffers(securityUtils.convertToSha(userId), startTime / 1000, System.currentTimeMillis() / 1000)
                        .blockingGet()
                        .map(mapper::mapOffer)
            }
}
