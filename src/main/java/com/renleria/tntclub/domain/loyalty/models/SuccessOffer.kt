/*
 * Describes one offer result as a data class, so equals, hashCode and copy are generated from all
 * seven fields. Gson maps the snake_case JSON keys, and only amount may be null.
 */
package com.renleria.tntclub.domain.loyalty.models

import com.google.gson.annotations.SerializedName

data class SuccessOffer(
        @SerializedName("click_tm")
        val clickTm: Long,
        @SerializedName("offer_name")
        val offerName: String,
        @SerializedName("target_name")
        val targetName: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("status")
        val status: OfferStatus,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("favicon")
        val favicon: String
)
