/*
 * Gson-mapped record of an id, a redirect URL and conditions whose elements stay untyped.
 */
package com.renleria.tntclub.domain.loyalty.models.signatures

import com.google.gson.annotations.SerializedName

data class Signature(
    @SerializedName("id") val id: String,
    @SerializedName("redirect_url") val redirectUrl: String,
    @SerializedName("conditions") val conditions: List<Any>
)
