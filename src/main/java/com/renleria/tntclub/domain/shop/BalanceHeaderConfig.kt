/*
 * Gson model for the balance header: balanceDivider, the title, and plural strings read from the
 * JSON key "bonus_template_str" rather than the property name.
 */
package com.renleria.tntclub.domain.shop

import com.renleria.tntclub.domain.shop.main.entities.PluralsStrings
import com.google.gson.annotations.SerializedName

data class BalanceHeaderConfig(
    @SerializedName("balanceDivider")
    val balanceDivider: Double,
    @SerializedName("yourBalanceTitle")
    val yourBalanceTitle: String,
    @SerializedName("bonus_template_str")
    val balancePluralsStr: PluralsStrings
)
