/*
 * Gson maps four optional string keys of a JSON object onto this class, and any key absent from
 * the payload leaves its property null.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

data class CitroenConfigOnBoardingResponse(
        @SerializedName("headerImageId") val headerImageId: String?,
        @SerializedName("mainDescription") val mainDescription: String?,
        @SerializedName("startButtonText") val startButtonText: String?,
        @SerializedName("rulesButtonText") val rulesButtonText: String?
)
