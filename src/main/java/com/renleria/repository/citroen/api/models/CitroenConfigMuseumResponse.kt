/*
 * Maps a JSON object whose museumItems array Gson reads into the property items, as
 * CitroenConfigMuseumItemResponse elements.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

data class CitroenConfigMuseumResponse(
        @SerializedName("factsButtonTitle") val factsButtonTitle: String?,
        @SerializedName("museumItems") val items: List<CitroenConfigMuseumItemResponse>?
)
