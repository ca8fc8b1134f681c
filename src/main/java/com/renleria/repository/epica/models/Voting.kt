/*
 * Gson model of one voting: its id, status, option list, and the "configData" block exposed as
 * data.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class Voting(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("options")
    val options: List<Option>?,
    @SerializedName("configData")
    val data: ConfigData?
)
