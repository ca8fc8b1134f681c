package com.renleria.tntclub.screens.megafon.api.models

import com.google.gson.annotations.SerializedName

/**
 * The partner landing page: its header and its section buttons.
 */
data class MegafonLandingResponse(
        @SerializedName("header") val header: MegafonHeader? = null,
        @SerializedName("buttons") val buttons: List<MegafonLandingButton>? = null
)
