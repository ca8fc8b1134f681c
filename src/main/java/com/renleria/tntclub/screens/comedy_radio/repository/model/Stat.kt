/*
 * Gson reads the nullable Long finishSong from the JSON key of the same name.
 */
package com.renleria.tntclub.screens.comedy_radio.repository.model

import com.google.gson.annotations.SerializedName

data class Stat(
        @SerializedName("finishSong")
        val finishSong: Long?
)
