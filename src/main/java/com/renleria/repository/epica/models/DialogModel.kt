/*
 * Gson model for one dialog's content. Every field is nullable, so a key missing from the JSON
 * leaves that field null instead of failing.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class DialogModel(
        @SerializedName("headerImageId") val headerImageId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("okButton") val okButton: String?,
        @SerializedName("cancelButton") val cancelButton: String?
)
