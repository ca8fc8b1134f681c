/*
 * Gson model for one voting option, with every field nullable; the JSON keys "groupName" and
 * "title" fill groupname and name.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("groupName")
    val groupname: String?,
    @SerializedName("title")
    val name: String?,
    @SerializedName("status")
    val status: String?
)
