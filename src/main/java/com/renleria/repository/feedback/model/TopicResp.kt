/*
 * Gson model of one feedback topic; JSON keys that are absent leave their fields null.
 */
package com.renleria.repository.feedback.model

import com.google.gson.annotations.SerializedName

class TopicResp {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("topic")
    val topic: String? = null
}
