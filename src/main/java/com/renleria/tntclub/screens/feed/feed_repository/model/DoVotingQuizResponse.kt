/*
 * Gson target for a quiz vote reply; either field stays null when absent from the JSON.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model

import com.google.gson.annotations.SerializedName

class DoVotingQuizResponse {
    @SerializedName("correctId")
    val correctId: Long? = null
    @SerializedName("message")
    val message: String? = null
}
