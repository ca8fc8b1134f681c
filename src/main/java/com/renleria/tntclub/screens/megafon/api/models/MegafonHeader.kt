package com.renleria.tntclub.screens.megafon.api.models

import com.google.gson.annotations.SerializedName

/**
 * A header block of a partner landing page: a picture (media hosting id) with its texts.
 */
data class MegafonHeader(
        @SerializedName("imageId") val imageId: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null
)
