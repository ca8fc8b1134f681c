/*
 * Holds one element of the aboutContestItems array. Gson fills each field from its annotated key
 * and leaves absent keys null.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

data class CitroenConfigAboutContestItemResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("mainIconResNameOrImageId") val mainIconResNameOrImageId: String?,
        @SerializedName("iconResNameOrImageId") val iconResNameOrImageId: String?
)
