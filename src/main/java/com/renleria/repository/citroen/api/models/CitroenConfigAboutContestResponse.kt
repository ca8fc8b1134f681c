/*
 * Maps a JSON object whose aboutContestItems array becomes a list of
 * CitroenConfigAboutContestItemResponse elements.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property here is harmless, because only the annotation strings have to match the JSON
 * keys.
 */
data class CitroenConfigAboutContestResponse(
        @SerializedName("buttonRulesText") val btnRulesText: String?,
        @SerializedName("buttonStartText") val btnStartText: String?,
        @SerializedName("headerImageId") val headerImageId: String?,
        @SerializedName("aboutContestItems") val listItems: List<CitroenConfigAboutContestItemResponse>?
)
