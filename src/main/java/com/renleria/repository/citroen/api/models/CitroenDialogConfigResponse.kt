/*
 * Models one configured dialog, given as an item of the config's "dialogs" list.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a dialog with only a title and one button parses fine and leaves the
 * rest null.
 */
data class CitroenDialogConfigResponse (
        @SerializedName("type")         val type: Int?,

        @SerializedName("title")        val title: String?,
        @SerializedName("message")      val message: String?,
        @SerializedName("buttonFirst")  val buttonFirst: String?,
        @SerializedName("buttonSecond") val buttonSecond: String?
)
