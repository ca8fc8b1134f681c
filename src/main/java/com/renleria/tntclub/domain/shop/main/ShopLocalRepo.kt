package com.renleria.tntclub.domain.shop.main

import com.renleria.tntclub.domain.shop.MarketConfig
import com.renleria.tntclub.domain.shop.address.entities.AddressModel

interface ShopLocalRepo {
    /**
     * All three lookups may return null, so callers must handle a missing config, address or FIO.
     */
    fun getConfig(): MarketConfig?
    fun getAddress(): AddressModel?
    fun getFIO(): String?
    fun getShopMainTypes(): List<Any>
}
