/*
 * Gson model of the secondTitleVariants texts, one per voting state: stage not started, user
 * already voted, user can vote.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class TitleVariants(
        @SerializedName("stageNotStarted") val notStart: String?,
        @SerializedName("userIsVoted") val isVoted: String?,
        @SerializedName("userCanVoted") val canVoted: String?
)
