package com.renleria.tntclub.domain.shop.main

import com.renleria.tntclub.domain.shop.MarketConfig
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.main.entities.ProductGroup

interface ShopLocalRepo {
    /**
     * All three lookups may return null, so callers must handle a missing config, address or FIO.
     */
    fun getConfig(): MarketConfig?
    fun getAddress(): AddressModel?
    fun getFIO(): String?
    fun getShopMainTypes(): List<Any>

    fun saveConfig(config: MarketConfig)

    /** A null address forgets the stored one. */
    fun saveAddress(address: AddressModel?)
    fun saveFIO(fio: String)

    /** The groups last loaded, of every type. */
    fun getGroups(): List<ProductGroup>
    fun saveGroups(groups: List<ProductGroup>)

    /** The orders of the cabinet as last loaded. */
    fun getOrders(): List<Order>
    fun saveOrders(orders: List<Order>)
}
