package com.renleria.repository.shop

import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.repository.shop.cabinet.CabinetMapper
import com.renleria.repository.shop.mapper.ShopMapper
import com.renleria.tntclub.domain.shop.main.ShopRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Delegating CoroutineScope makes launch and async in this class run on Dispatchers.IO by default.
 */
class ShopRepositoryImpl(
        private val shopApi: ShopMainApi,
        private val mapper: ShopMapper,
        private val cabinetMapper: CabinetMapper
) : ShopRepository, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * Candidate values for the config path segment of ShopMainApi.getConfig.
     */
    companion object {
        private const val CONFIG_DEV = "android_market_dev"
        private const val CONFIG_PROD = "android_market_prod"
    }

}
