/*
 * Models a questionnaire payload with two headers, the video list under "list", and lists of like
 * and comment info; every property is nullable and defaults to null, so absent keys stay null.
 */
package com.renleria.tntclub.screens.megafon.api.models

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedCommentInfo
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo
import com.google.gson.annotations.SerializedName

data class MegafonQuestionareResponse(
        @SerializedName("header") val firstHeader: MegafonHeader? = null,
        @SerializedName("additionalHeader") val secondHeader: MegafonHeader? = null,
        @SerializedName("list") val videos: List<MegafonVideoItem>? = null,
        @SerializedName("likes") val likes: List<MainFeedLikeInfo>? = null,
        @SerializedName("comments") val comments: List<MainFeedCommentInfo>? = null
)
