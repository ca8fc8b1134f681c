/*
 * Holds a track's title, full performer name and a string-to-string cover map, which Gson reads
 * from the JSON keys title, titleExecutorFull and cover.
 */
package com.renleria.tntclub.screens.comedy_radio.repository.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ShortData(
        @SerializedName("title")
        val title: String?,
        @SerializedName("titleExecutorFull")
        val titleExecutor: String?,
        @SerializedName("cover")
        val cover: HashMap<String, String>?
)
