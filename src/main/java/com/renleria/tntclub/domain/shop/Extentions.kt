package com.renleria.tntclub.domain.shop

import com.renleria.tntclub.domain.entity.NoAuthException
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository

// a non-positive divider is treated as 1
fun Int.toBonuses(config: MarketConfig): Double {
    // Example: 500 with divider 4.0 gives 125.0, and with 0.0 it stays 500.0.
    val divider = config.cabinet.balanceHeaderConfig.balanceDivider
    return this.toDouble() / (if (divider > 0.0) divider else 1.0)
}

// a non-positive divider is treated as 1
fun Int.fixOffersPrice(config: MarketConfig): Double {
    // NaN also fails the positivity check, so it falls back to 1 too.
    val divider = config.cabinet.ordersConfig.offerValueDivider
    return this.toDouble() / (if (divider > 0.0) divider else 1.0)
}

/**
 * The stored market config, or the server's one (then stored) when none is stored yet.
 */
suspend fun ShopLocalRepo.getOrLoadConfig(shopRepository: ShopRepository): MarketConfig =
    getConfig() ?: shopRepository.getConfig().await().also { saveConfig(it) }

/**
 * The auth token; NoAuthException when the user has not logged in.
 */
fun RegistrationRepository.requireToken(): String =
    token?.takeIf { hasToken() } ?: throw NoAuthException()
