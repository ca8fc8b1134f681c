/*
 * Carries the rules text that Gson reads from the JSON field named text.
 */
package com.renleria.tntclub.domain.dance2018.models

import com.google.gson.annotations.SerializedName

data class RulesJson constructor(
        @SerializedName("text")
        var text: String?
)
