/*
 * Gson model carrying the email validation error message from JSON.
 */
package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName

data class EmailValidationConfig(
    @SerializedName("errorMessage")
    val errorMessage: String
)
