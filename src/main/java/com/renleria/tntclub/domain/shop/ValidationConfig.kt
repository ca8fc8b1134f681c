/*
 * Groups the full-name, email and address validation settings, which Gson reads from the "fio",
 * "email" and "address" keys.
 */
package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName

data class ValidationConfig(
    @SerializedName("fio") var fioValidationConfig: FioValidationConfig,
    @SerializedName("email") var emailValidationConfig: EmailValidationConfig,
    @SerializedName("address") var addressValidationConfig: AddressValidationConfig
)
