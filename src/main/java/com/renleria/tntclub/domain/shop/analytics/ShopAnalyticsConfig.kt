/*
 * Holds optional analytics name overrides, keyed by screen or event enum name, plus the events
 * category.
 */
package com.renleria.tntclub.domain.shop.analytics

import com.google.gson.annotations.SerializedName

data class ShopAnalyticsConfig(
    @SerializedName("events") var events: Map<String, Any>? = null,
    @SerializedName("eventsCategory") var eventsCategory: String? = null,
    @SerializedName("screens") var screens: Map<String, String>? = null
)
