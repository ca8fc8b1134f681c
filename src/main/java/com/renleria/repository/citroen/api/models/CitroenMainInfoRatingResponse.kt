/*
 * Wraps the user's points, which are null when the key is absent.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

data class CitroenMainInfoRatingResponse (
        @SerializedName("points") val points: Int?
)
