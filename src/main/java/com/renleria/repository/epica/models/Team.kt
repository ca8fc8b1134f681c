/*
 * Gson model for one team: its name and "groupName" as groupname.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("name")
    val name: String?,
    @SerializedName("groupName")
    val groupname: String?
)
