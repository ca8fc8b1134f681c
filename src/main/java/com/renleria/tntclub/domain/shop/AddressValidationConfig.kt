/*
 * Gson model carrying the address validation error message from JSON.
 */
package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName

data class AddressValidationConfig(
    @SerializedName("errorMessage")
    val errorMessage: String
)
