/*
 * Holds rule text parsed from JSON; text stays null when absent.
 */
package com.renleria.tntclub.domain.dance2018

import com.google.gson.annotations.SerializedName

data class RulesJson(
    @SerializedName(value = "text")
    var text: String? = null
)
