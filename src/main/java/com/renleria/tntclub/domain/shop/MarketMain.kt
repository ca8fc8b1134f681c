/*
 * Gson model of the market section: title, description, deep links as a string-to-string map, and
 * the nested poster data.
 */
package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName

data class MarketMain(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("deepLinks")
    val deepLinks: Map<String, String>,
    @SerializedName("posters")
    val posters: Posters
)
