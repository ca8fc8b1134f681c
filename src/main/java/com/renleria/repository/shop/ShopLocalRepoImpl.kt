/*
 * Keeps the shop's data on the device through BasePersistWorker's get, put and delete. Every entry
 * sits under its own key in the single store named by BOOK_NAME. List getters fall back to an
 * empty list when nothing is saved. Saving a null address removes that entry, saving groups merges
 * them into those already stored, and saving orders overwrites them.
 */
package com.renleria.repository.shop

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.shop.MarketConfig
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.entities.ProductGroup

class ShopLocalRepoImpl : BasePersistWorker(), ShopLocalRepo {

    /**
     * All keys share the BOOK_NAME store, so each must stay distinct, and renaming a key string
     * leaves data saved under the old string unreachable.
     */
    companion object {
        private const val BOOK_NAME = "ShopMainTypesBook"
        private const val KEY_ORDERS = "OrderKEY"
        private const val KEY_CONFIG = "MarketConfigKEY"
        private const val KEY_TYPE = "ShopMainTypesKEY"
        private const val KEY_ADDRESS = "AddressModelKEY"
        private const val KEY_GROUP = "ProductGroupKEY"
        private const val KEY_FIO = "FIOKEY"
    }

    override fun getShopMainTypes(): List<Any> {
        return get(KEY_TYPE, emptyList<Any>(), BOOK_NAME)
    }

    override fun getConfig(): MarketConfig? {
        return get(KEY_CONFIG, BOOK_NAME)
    }

    override fun getAddress(): AddressModel? {
        return get(KEY_ADDRESS, BOOK_NAME)
    }

    override fun getFIO(): String? {
        return get<String>(KEY_FIO, null, BOOK_NAME)
    }

    override fun saveConfig(config: MarketConfig) {
        put(KEY_CONFIG, config, BOOK_NAME)
    }

    override fun saveAddress(address: AddressModel?) {
        if (address == null) delete(KEY_ADDRESS, BOOK_NAME) else put(KEY_ADDRESS, address, BOOK_NAME)
    }

    override fun saveFIO(fio: String) {
        put(KEY_FIO, fio, BOOK_NAME)
    }

    override fun getGroups(): List<ProductGroup> = get(KEY_GROUP, emptyList<ProductGroup>(), BOOK_NAME)

    /** Groups of other types stay; a group loaded again replaces its old copy. */
    override fun saveGroups(groups: List<ProductGroup>) {
        val ids = groups.map { it.id }.toSet()
        // For example, with stored groups of ids 1 and 2, saving new groups 2 and 3 stores 1, then
        // the new 2 and 3, and the old copy of 2 is dropped.
        put(KEY_GROUP, getGroups().filter { it.id !in ids } + groups, BOOK_NAME)
    }

    override fun getOrders(): List<Order> = get(KEY_ORDERS, emptyList<Order>(), BOOK_NAME)

    override fun saveOrders(orders: List<Order>) {
        // Orders are replaced as a whole, unlike groups.
        put(KEY_ORDERS, orders, BOOK_NAME)
    }
}
