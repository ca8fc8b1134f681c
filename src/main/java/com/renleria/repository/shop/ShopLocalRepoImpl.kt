package com.renleria.repository.shop

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.shop.MarketConfig
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo

class ShopLocalRepoImpl : BasePersistWorker(), ShopLocalRepo {

    /**
     * Every key below is read from the same BOOK_NAME store, so renaming a key or the book hides
     * data already saved.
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
        // Gives an empty list, not null, when nothing is stored under KEY_TYPE.
        return get(KEY_TYPE, emptyList<Any>(), BOOK_NAME)
    }

    override fun getConfig(): MarketConfig? {
        return get(KEY_CONFIG, BOOK_NAME)
    }

    override fun getAddress(): AddressModel? {
        return get(KEY_ADDRESS, BOOK_NAME)
    }

    override fun getFIO(): String? {
        // An explicit null default, so a missing name yields null.
        return get<String>(KEY_FIO, null, BOOK_NAME)
    }
}
