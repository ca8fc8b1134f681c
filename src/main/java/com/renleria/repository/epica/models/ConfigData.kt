/*
 * Gson model holding a voting's team list, read from the "teams" key.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class ConfigData(
    @SerializedName("teams")
    val teams: List<Team>?
)
