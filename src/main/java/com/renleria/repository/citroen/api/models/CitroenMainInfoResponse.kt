/*
 * Holds the main-screen state: the current video, a numeric nextVideo value, the rating, the
 * current activity and two yes/no flags.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

/**
 * Nullable Boolean flags make three states, where null means the key was missing rather than
 * false.
 */
data class CitroenMainInfoResponse(
        @SerializedName("video")    val video: String?,
        @SerializedName("nextVideo") val nextVideo: Long?,
        @SerializedName("rating")   val rating: CitroenMainInfoRatingResponse?,
        @SerializedName("currentActivity") val currentActivity: String?,

        @SerializedName("shared")   val shared: Boolean?,
        @SerializedName("drove")    val drove: Boolean?
)
