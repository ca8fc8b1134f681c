/*
 * Holds one music track as Gson maps it from JSON, renaming keys such as "src" to source and
 * "title" to songName; a key missing from the JSON leaves its property null.
 */
package com.renleria.tntclub.screens.megafon.api.models

import com.google.gson.annotations.SerializedName

data class MegafonMusicItem(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("preview") val previewId: String? = null,
        @SerializedName("itunesUrl") val iTunesUrl: String? = null,
        @SerializedName("googleUrl") val googlePlayUrl: String? = null,
        @SerializedName("src") val source: String? = null,
        @SerializedName("artist") val artistName: String? = null,
        @SerializedName("title") val songName: String? = null
)
