/*
 * Wraps one Voting under the JSON key voting, and that value may be null.
 */
package com.renleria.tntclub.domain.dance2018.models

import com.google.gson.annotations.SerializedName

data class Dance2018VotingData constructor(
        @SerializedName("voting")
        var voting: Voting?
)
