package com.renleria.tntclub.domain.shop.main.dialogs

import com.google.gson.Gson
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.entities.ShopDialogConfig

/**
 * Holds both repositories from construction.
 */
class DialogsInteractor(private val shopLocalRepo: ShopLocalRepo,
                        private val dialogResRepo: DialogResRepo) {

    /**
     * The dialog that the market config gives for the key, else the app's own one; [arg] is the
     * dialog's argument (an order number, an error message).
     */
    fun get(key: DialogKey, arg: String): ShopDialogConfig =
            shopLocalRepo.getConfig()?.dialogs?.get(key.value)
                    ?.let { Gson().run { fromJson(toJsonTree(it), ShopDialogConfig::class.java) } }
                    ?: dialogResRepo.get(key.value, arg)
}
