package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName
import com.renleria.tntclub.domain.shop.cabinet.common.entities.OrderStatus
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.OrderGroup

/**
 * The maps are keyed by the names of the order groups and statuses in the JSON.
 */
data class OrdersConfig(
    @SerializedName("emptyErrorMessages")
    val emptyErrorMessages: Map<OrderGroup, String>,
    @SerializedName("spinnerTitles")
    val spinnerTitles: Map<OrderGroup, String>,
    @SerializedName("couponDescriptionTemplate")
    val couponDescriptionTemplateHtml: String,
    @SerializedName("inviteDescriptionTemplate")
    val inviteDescriptionTemplate: String,
    @SerializedName("orderStatusMap")
    val orderStatusMap: Map<OrderStatus, String>,
    @SerializedName("offerValueDivider")
    val offerValueDivider: Double
)
