package com.renleria.tntclub.screens.megafon.api.models

import com.google.gson.annotations.SerializedName

/**
 * Someone the user can ask a question.
 */
data class MegafonHero(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("avatar") val avatar: String? = null
)
