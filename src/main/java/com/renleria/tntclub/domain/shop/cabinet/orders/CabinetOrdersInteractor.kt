/*
 * Builds the cabinet orders screen for one group. It gets the token, shop config and point
 * balance, loads purchases unless the group is ACCRUALS, and loads accruals unless it is
 * PURCHASES. It converts each price and returns both lists merged and sorted. Purchases are also
 * saved to ShopLocalRepo, where OrderDetailsInteractor looks orders up by number, so details can
 * only be found after a load here.
 */
package com.renleria.tntclub.domain.shop.cabinet.orders

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.cabinet.CabinetRepo
import com.renleria.tntclub.domain.shop.cabinet.common.entities.OrderShort
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.CabinetOrdersScreen
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.OrderGroup
import com.renleria.tntclub.domain.shop.fixOffersPrice
import com.renleria.tntclub.domain.shop.getOrLoadConfig
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository
import com.renleria.tntclub.domain.shop.requireToken
import com.renleria.tntclub.domain.shop.toBonuses
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CabinetOrdersInteractor(
    private val shopRepository: ShopRepository,
    private val cabinetRepo: CabinetRepo,
    private val localRepo: ShopLocalRepo,
    private val registrationRepository: RegistrationRepository,
    private val profileRepo: ProfileRepository
) {

    /**
     * The balance and the group's entries, newest first: purchases (stored for the order details)
     * and accruals since the cabinet's start time, with prices in bonuses. NoAuthException without
     * a token.
     */
    suspend fun loadScreenInfo(group: OrderGroup): CabinetOrdersScreen {
        // Called first, so a missing token fails before any network request; the doc says it
        // throws NoAuthException.
        val token = registrationRepository.requireToken()
        val config = localRepo.getOrLoadConfig(shopRepository)
        val balance = shopRepository.getPoints(token).await().toBonuses(config)
        // Orders are saved only on this branch, so loading ACCRUALS leaves the previously stored
        // orders as they were.
        val orders = if (group == OrderGroup.ACCRUALS) emptyList() else {
            // Prices are rewritten in place on the loaded Order objects before saveOrders, so the
            // stored orders already hold bonus values.
            cabinetRepo.getOrders(token).await()
                    .onEach { it.price = it.price.toInt().toBonuses(config) }
                    .also { localRepo.saveOrders(it) }
        }
        val offers = if (group == OrderGroup.PURCHASES) emptyList() else {
            // getUserId is read with blockingGet, so the call runs on the IO dispatcher to keep
            // the calling thread from blocking.
            val userId = withContext(Dispatchers.IO) { profileRepo.getUserId().blockingGet() }
            // Accrual prices go through fixOffersPrice, not toBonuses, so they are converted
            // differently from purchase prices.
            cabinetRepo.getOffers(userId, config.cabinet.startTime).await()
                    .onEach { it.price = it.price.toInt().fixOffersPrice(config) }
        }
        // The sorted() call below uses the natural ordering of OrderShort, which the doc describes
        // as newest first.
        val entries: List<OrderShort> = orders + offers
        val ordersConfig = config.cabinet.ordersConfig
        val balanceConfig = config.cabinet.balanceHeaderConfig
        return CabinetOrdersScreen(
                balance = balance,
                orders = entries.sorted(),
                bonusPlurals = balanceConfig.balancePluralsStr,
                balanceTitle = balanceConfig.yourBalanceTitle,
                spinnerTitles = ordersConfig.spinnerTitles,
                emptyTitles = ordersConfig.emptyErrorMessages,
                ordersNameMap = ordersConfig.orderStatusMap
        )
    }

}
