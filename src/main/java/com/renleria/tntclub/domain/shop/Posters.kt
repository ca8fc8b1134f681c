/*
 * Gson model wrapping the actors block read from the JSON key "actors".
 */
package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName

data class Posters(
    @SerializedName("actors")
    val actors: Actors
)
