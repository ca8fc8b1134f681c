/*
 * Raw Gson ad placement settings; any may be null, AdFoxResponse substitutes defaults.
 */
package com.renleria.tntclub.domain.config.models

import com.google.gson.annotations.SerializedName

data class DisplayConfiguration(
    @SerializedName("step")
    val step: Int?,
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("count")
    val count: Int?
)
