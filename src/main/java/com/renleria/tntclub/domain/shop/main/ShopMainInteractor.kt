package com.renleria.tntclub.domain.shop.main

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.domain.shop.main.entities.ShopMainScreenInfo
import com.renleria.tntclub.domain.shop.requireToken
import com.renleria.tntclub.domain.shop.toBonuses

/**
 * Takes shop, registration and profile repositories at construction.
 */
class ShopMainInteractor(private val shopRepository: ShopRepository,
                         private val shopLocalRepo: ShopLocalRepo,
                         private val registrationRepository: RegistrationRepository,
                         private val profileRepository: ProfileRepository) {

    /**
     * Loads the config afresh (and stores it), the product types and, for a logged-in user, the
     * balance; without a token the balance is -1, which the screen shows as no balance.
     */
    suspend fun getMainScreenInfo(): ShopMainScreenInfo {
        val config = shopRepository.getConfig().await()
        shopLocalRepo.saveConfig(config)
        val types = shopRepository.getTypes().await()
        val balance = if (registrationRepository.hasToken()) {
            shopRepository.getPoints(registrationRepository.requireToken()).await().toBonuses(config)
        } else {
            -1.0
        }
        val balanceConfig = config.cabinet.balanceHeaderConfig
        return ShopMainScreenInfo(
                balance = balance,
                title = config.marketMain.title,
                description = config.marketMain.description,
                types = types,
                // A link value that names no order type is left out.
                deepLinks = config.marketMain.deepLinks.mapNotNull { (link, type) ->
                    OrderType.values().firstOrNull { it.name.equals(type, ignoreCase = true) }?.let { link to it }
                }.toMap(),
                bonusPluralsStrings = balanceConfig.balancePluralsStr,
                bonusTitle = balanceConfig.yourBalanceTitle
        )
    }
}
