/*
 * Pairs an epica value with a list of voting option ids, both read from JSON.
 */
package com.renleria.tntclub.domain.dance2018

import com.google.gson.annotations.SerializedName

data class VotingOptions(
    @SerializedName(value = "epica")
    val epica: Int? = null,
    @SerializedName(value = "votingOptionIds")
    val votingOptionIds: List<Int>? = null
)
