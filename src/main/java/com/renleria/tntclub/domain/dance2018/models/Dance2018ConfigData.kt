/*
 * Holds extra settings for a vote, which Gson parses: an untyped teams list and a flag that hides
 * the title.
 */
package com.renleria.tntclub.domain.dance2018.models

import com.google.gson.annotations.SerializedName

data class Dance2018ConfigData constructor(
        @SerializedName("teams")
        val teams: List<Any>? = null,

        @SerializedName("toHideTitle")
        val toHideTitle: Boolean? = false
)
