/*
 * Describes one entry of the menuItems array in CitroenConfigMainResponse.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

/**
 * A missing isEnabled or isBold key gives null rather than false, so readers have to choose their
 * own default.
 */
data class CitroenConfigMainMenuItemResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("iconResNameOrImageId") val iconResNameOrImageId: String?,
        @SerializedName("isEnabled") val isEnabled: Boolean?,
        @SerializedName("textColor") val textColor: String?,
        @SerializedName("isBold") val isBold: Boolean?
)
