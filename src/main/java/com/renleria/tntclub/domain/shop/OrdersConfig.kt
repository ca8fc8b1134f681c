package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName

/**
 * The Any-keyed maps come from JSON objects, whose keys always arrive as strings, not numbers.
 */
data class OrdersConfig(
    @SerializedName("emptyErrorMessages")
    val emptyErrorMessages: Map<Any, String>,
    @SerializedName("spinnerTitles")
    val spinnerTitles: Map<Any, String>,
    @SerializedName("couponDescriptionTemplate")
    val couponDescriptionTemplateHtml: String,
    @SerializedName("inviteDescriptionTemplate")
    val inviteDescriptionTemplate: String,
    @SerializedName("orderStatusMap")
    val orderStatusMap: Map<Any, String>,
    @SerializedName("offerValueDivider")
    val offerValueDivider: Int
)
