/*
 * Root Gson model of the shop config, nesting the cabinet, market, validation and analytics
 * sections; "dialogs" stays an untyped map from JSON key to whatever Gson parsed there.
 */
package com.renleria.tntclub.domain.shop

import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticsConfig
import com.google.gson.annotations.SerializedName

data class MarketConfig(
    @SerializedName("cabinet")
    val cabinet: Cabinet,
    @SerializedName("market")
    val marketMain: MarketMain,
    @SerializedName("validation")
    val validation: ValidationConfig,
    @SerializedName("dialogs")
    val dialogs: Map<String, Any>,
    @SerializedName("analytics")
    val analyticsConfig: ShopAnalyticsConfig
)
