/*
 * Gson model of a purchase reply wrapping the "order" object, which may be null.
 */
package com.renleria.repository.shop.api.shop.models

import com.google.gson.annotations.SerializedName

data class BuyResponse(
    @SerializedName("order")
    val orderResponse: OrderResponse?
)
