/*
 * Holds voting config decoded by Gson, which fills each property from the JSON key named in its
 * SerializedName annotation.
 */
package com.renleria.tntclub.domain.dance2018

import com.google.gson.annotations.SerializedName

data class Dance2018Config(
    @SerializedName("rulesUrl")
    var rulesUrl: String? = "",
    @SerializedName(value = "rulesUrlJson")
    var rulesUrlJson: String? = null,
    @SerializedName(value = "endpointUrl")
    val endpointUrl: String? = "",
    @SerializedName(value = "buttons")
    var buttons: List<Any?>? = emptyList()
)
