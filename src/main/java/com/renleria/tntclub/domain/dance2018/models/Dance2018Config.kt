/*
 * Holds the dance 2018 configuration that Gson reads: links to the rules and an endpoint, a
 * banner, and a button list whose items are left untyped.
 */
package com.renleria.tntclub.domain.dance2018.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and a key missing
 * from the JSON keeps its default.
 */
data class Dance2018Config constructor(
        @SerializedName("rulesUrl")
        var rulesUrl: String? = "",

        @SerializedName("rulesUrlJson")
        var rulesUrlJson: String? = null,

        @SerializedName("endpointUrl")
        val endpointUrl: String? = "",

        @SerializedName("buttons")
        var buttons: List<Any>? = emptyList(),

        @SerializedName("bannerUrl")
        val bannerUrl: String = "",

        @SerializedName("bannerImageId")
        val bannerImageId: String = ""
)
