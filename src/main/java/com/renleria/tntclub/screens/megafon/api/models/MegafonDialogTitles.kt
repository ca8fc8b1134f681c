package com.renleria.tntclub.screens.megafon.api.models

import com.google.gson.annotations.SerializedName

/**
 * The dialogs that answer a question sent to a hero.
 */
data class MegafonDialogTitles(
        @SerializedName("success") val success: MegafonDialogModel? = null,
        @SerializedName("error") val error: MegafonDialogModel? = null
)
