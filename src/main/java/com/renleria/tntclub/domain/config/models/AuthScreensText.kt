/*
 * Gson model for optional text on the agreement and entrance screens and gidTitle; each field
 * stays null when the JSON lacks it.
 */
package com.renleria.tntclub.domain.config.models

import com.google.gson.annotations.SerializedName

class AuthScreensText {
    @SerializedName("agreementScreenSlogan")
    val agreementScreenSlogan: String? = null
    @SerializedName("agreementScreenText")
    val agreementScreenText: String? = null
    @SerializedName("agreementScreenTextNews")
    val agreementScreenTextNews: String? = null
    @SerializedName("entranceScreenDescription")
    val entranceScreenDescription: String? = null
    @SerializedName("gidTitle")
    val gidTitle: String? = null
}
