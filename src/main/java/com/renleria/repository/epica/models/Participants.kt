/*
 * Gson wrapper exposing the nested "voting" object, which may be null.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class Participants(
    @SerializedName("voting")
    val voting: Voting?
)
