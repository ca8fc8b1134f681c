/*
 * Gson-mapped voting selection: an optional epica and option ids, defaulting to null and empty.
 */
package com.renleria.tntclub.domain.dance2018.models

import com.google.gson.annotations.SerializedName

data class VotingOptions(
        @SerializedName("epica")
        val epica: Int? = null,
        @SerializedName("votingOptionIds")
        val votingOptionIds: List<Int>? = emptyList()
)
