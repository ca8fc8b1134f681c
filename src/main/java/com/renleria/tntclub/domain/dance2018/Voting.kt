/*
 * Models a voting round decoded by Gson: options is parsed into Dance2018Option entries, while
 * configData stays a list of untyped values that Gson builds as plain maps, lists, strings,
 * numbers or booleans.
 */
package com.renleria.tntclub.domain.dance2018

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key the server omits reads as null, and
 * callers must check fields such as voteDelayInMinutes before use.
 */
data class Voting(
    @SerializedName(value = "id")
    val id: Int? = null,
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "status")
    val status: String? = null,
    @SerializedName(value = "text")
    val text: String? = null,
    @SerializedName(value = "image")
    val image: String? = null,
    @SerializedName(value = "additionalImage1")
    val additionalImage1: String? = null,
    @SerializedName(value = "additionalImage2")
    val additionalImage2: String? = null,
    @SerializedName(value = "imageAspectRatio")
    val imageAspectRatio: Float? = null,
    @SerializedName(value = "manyVotes")
    val manyVotes: Boolean? = null,
    @SerializedName(value = "voteDelayInMinutes")
    val voteDelayInMinutes: Int? = null,
    @SerializedName(value = "finalOne")
    val finalOne: Boolean? = null,
    @SerializedName(value = "rulesUrl")
    val rulesUrl: String? = null,
    @SerializedName(value = "configData")
    val configData: List<Any?>? = null,
    @SerializedName(value = "options")
    val options: List<Dance2018Option>? = null
)
