package com.renleria.tntclub.domain.shop.main.dialogs

import com.renleria.tntclub.domain.shop.main.entities.ShopDialogConfig

/**
 * The app's own dialog texts, for a dialog key (DialogKey.value) the config does not cover; [arg]
 * is the dialog's argument, such as an order number.
 */
interface DialogResRepo {
    fun get(key: String, arg: String): ShopDialogConfig
}
