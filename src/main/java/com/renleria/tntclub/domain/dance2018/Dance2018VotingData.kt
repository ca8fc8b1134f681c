/*
 * Wraps the single voting object found under the JSON key voting.
 */
package com.renleria.tntclub.domain.dance2018

import com.google.gson.annotations.SerializedName

data class Dance2018VotingData(
    @SerializedName(value = "voting")
    var voting: Voting? = null
)
