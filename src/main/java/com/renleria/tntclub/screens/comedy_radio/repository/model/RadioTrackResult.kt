/*
 * Gson maps the JSON keys short and stat into a track's short data and statistics; either may be
 * null.
 */
package com.renleria.tntclub.screens.comedy_radio.repository.model

import com.google.gson.annotations.SerializedName

data class RadioTrackResult(@SerializedName("short")
                            val shortData: ShortData?,
                            @SerializedName("stat")
                            val stat: Stat?)
