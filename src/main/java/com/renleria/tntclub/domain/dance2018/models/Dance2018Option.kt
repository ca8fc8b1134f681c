/*
 * Describes one option in a vote, which Gson parses, with its image, group, percentage and status.
 * Three flags have no @SerializedName and change only through the no-argument helpers below.
 */
package com.renleria.tntclub.domain.dance2018.models

import com.google.gson.annotations.SerializedName

data class Dance2018Option constructor(
        @SerializedName("image")
        val image: String?,

        @SerializedName("imageAspectRatio")
        val imageAspectRatio: Float?,

        @SerializedName("groupName")
        val groupName: String?,

        @SerializedName("sex")
        val sex: String?,

        @SerializedName("id")
        val id: Int?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("percent")
        val percent: Float?,

        @SerializedName("status")
        var status: String?,

        var canBeVotedFor: Boolean,

        var hasEpicaVote: Boolean,

        var isLeft: Boolean,

        @SerializedName("shareImage")
        val shareImage: String?
){
    /**
     * Always clears the flag. No method here sets it back to true.
     */
    fun setCanBeVotedFor(){
        canBeVotedFor = false
    }

    /**
     * Only ever sets the flag to true.
     */
    fun setHasEpicaVote(){
        hasEpicaVote = true
    }

    /**
     * Overloads the status setter that Kotlin generates. This version takes no argument and always
     * stores the fixed value NOTHING.
     */
    fun setStatus(){
        status = "NOTHING"
    }
}
