package com.renleria.tntclub.screens.megafon.api.models

import com.google.gson.annotations.SerializedName
import com.renleria.thtclub.R

/**
 * A section button of the partner landing; its type (VIDEO, MUSIC, CHAT) picks the section and
 * its icon.
 */
data class MegafonLandingButton(
        @SerializedName("type") val type: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null
) {
    val iconId: Int
        get() = when (type) {
            "VIDEO" -> R.drawable.ic_megafon_video
            "MUSIC" -> R.drawable.ic_megafon_music
            "CHAT" -> R.drawable.ic_megafon_chat
            else -> 0
        }
}
