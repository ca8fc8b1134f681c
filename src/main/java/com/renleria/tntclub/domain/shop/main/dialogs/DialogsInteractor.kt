package com.renleria.tntclub.domain.shop.main.dialogs

import com.renleria.tntclub.domain.shop.main.ShopLocalRepo

/**
 * Holds both repositories from construction and declares no operations.
 */
class DialogsInteractor(private val shopLocalRepo: ShopLocalRepo,
                        private val dialogResRepo: DialogResRepo) {
}
