/*
 * Maps a JSON object whose menuItems array Gson parses element by element into
 * CitroenConfigMainMenuItemResponse. An absent array stays null.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

data class CitroenConfigMainResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("headerImageId") val headerImageId: String?,
        @SerializedName("menuItems") val menuItems: List<CitroenConfigMainMenuItemResponse>?
)
