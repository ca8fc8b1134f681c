/*
 * Groups one category's videos from the "list" key with their like and comment info;
 * MegafonVideoResponse uses it for both its concert and reality entries.
 */
package com.renleria.tntclub.screens.megafon.api.models

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedCommentInfo
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo
import com.google.gson.annotations.SerializedName

data class MegafonVideoCategory(
        @SerializedName("list") val videos: List<MegafonVideoItem>? = null,
        @SerializedName("likes") val likes: List<MainFeedLikeInfo>? = null,
        @SerializedName("comments") val comments: List<MainFeedCommentInfo>? = null
)
