/*
 * Names the shop dialogs. value maps each constant to a fixed camelCase string key, so renaming a
 * constant leaves its key unchanged.
 */
package com.renleria.tntclub.domain.shop.main.dialogs

enum class DialogKey {
  EXIT, PURCHASE_SUCCESS, PURCHASE_ERROR, ERROR, NOT_ENOUGH;

  val value: String
    get() = when (this) {
      EXIT -> "exit"
      PURCHASE_SUCCESS -> "purchaseSuccess"
      PURCHASE_ERROR -> "purchaseError"
      ERROR -> "error"
      NOT_ENOUGH -> "notEnough"
    }
}
