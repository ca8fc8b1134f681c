/*
 * Models one voting option; the annotated fields are read from JSON, and the unannotated flags are
 * var, so they can be set after parsing.
 */
package com.renleria.tntclub.domain.dance2018

import com.google.gson.annotations.SerializedName

/**
 * With a default on every parameter, keys missing from the JSON keep these values.
 */
data class Dance2018Option(
    @SerializedName(value = "image")
    val image: String? = null,
    @SerializedName(value = "imageAspectRatio")
    val imageAspectRatio: Float? = null,
    @SerializedName(value = "groupName")
    val groupName: String? = null,
    @SerializedName(value = "sex")
    val sex: String? = null,
    @SerializedName(value = "id")
    val id: Int? = null,
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "percent")
    val percent: Float? = null,
    @SerializedName(value = "status")
    val status: String? = null,
    var canBeVotedFor: Boolean = true,
    var hasEpicaVote: Boolean = false,
    var isLeft: Boolean = false
)
