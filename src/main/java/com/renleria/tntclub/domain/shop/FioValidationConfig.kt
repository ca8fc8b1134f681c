/*
 * Gson model of the Fio validation limits: minimum and maximum word counts, a minimum word length,
 * and the error message.
 */
package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName

data class FioValidationConfig(
    @SerializedName("wordCountMin")
    val wordCountMin: Int,
    @SerializedName("wordCountMax")
    val wordCountMax: Int,
    @SerializedName("wordLengthMin")
    val wordLengthMin: Int,
    @SerializedName("errorMessage")
    val errorMessage: String
)
