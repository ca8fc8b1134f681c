/*
 * Describes a whole vote as Gson parses it: title, status, text, three images, whether many votes
 * are allowed, the delay between votes, the final flag, the rules link, the nested config and the
 * options.
 */
package com.renleria.tntclub.domain.dance2018.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a no-argument constructor exists and any key the JSON leaves
 * out stays null. Callers must null-check each field, options and configData included.
 */
data class Voting constructor(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("image")
        val image: String? = null,

        @SerializedName("additionalImage1")
        val additionalImage1: String? = null,

        @SerializedName("additionalImage2")
        val additionalImage2: String? = null,

        @SerializedName("imageAspectRatio")
        val imageAspectRatio: Float? = null,

        @SerializedName("manyVotes")
        val manyVotes: Boolean? = null,

        @SerializedName("voteDelayInMinutes")
        val voteDelayInMinutes: Int? = null,

        @SerializedName("finalOne")
        val finalOne: Boolean? = null,

        @SerializedName("rulesUrl")
        val rulesUrl: String? = null,

        @SerializedName("configData")
        val configData: Dance2018ConfigData? = null,

        @SerializedName("options")
        val options: List<Dance2018Option>? = null
)
