/*
 * Gson model for the actors poster block, carrying one label string.
 */
package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName

data class Actors(
    @SerializedName("label")
    val label: String
)
