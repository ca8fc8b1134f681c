/*
 * Has the same three nullable fields and JSON keys as MegafonVideoCategory (videos from "list"
 * plus like and comment info), but as a separate type of its own.
 */
package com.renleria.tntclub.screens.megafon.api.models

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedCommentInfo
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo
import com.google.gson.annotations.SerializedName

data class MegafonVideoCategoryResponse(
        @SerializedName("list") val videos: List<MegafonVideoItem>? = null,
        @SerializedName("likes") val likes: List<MainFeedLikeInfo>? = null,
        @SerializedName("comments") val comments: List<MainFeedCommentInfo>? = null
)
