/*
 * Top-level video response: a header plus concert and reality categories, each a
 * MegafonVideoCategory that may be null.
 */
package com.renleria.tntclub.screens.megafon.api.models

import com.google.gson.annotations.SerializedName

data class MegafonVideoResponse(
        @SerializedName("header") val header: MegafonHeader? = null,
        @SerializedName("concert") val concerts: MegafonVideoCategory? = null,
        @SerializedName("reality") val realities: MegafonVideoCategory? = null
)
