/*
 * Pairs a header with the track list read from the JSON "list" key; either one may be null.
 */
package com.renleria.tntclub.screens.megafon.api.models

import com.google.gson.annotations.SerializedName

data class MegafonMusicResponse(
        @SerializedName("header") val header: MegafonHeader? = null,
        @SerializedName("list") val items: List<MegafonMusicItem>? = null
)
