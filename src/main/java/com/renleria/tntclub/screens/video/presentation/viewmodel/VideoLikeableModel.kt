package com.renleria.tntclub.screens.video.presentation.viewmodel

import com.renleria.tntclub.screens.feed.feed_repository.model.LikeableModel

/**
 * Values are fixed at construction. setLiked and setLikeCount leave them unchanged.
 */
class VideoLikeableModel(private val _id: String,
                         private val _liked: Boolean,
                         private val _likeCount: Int) : LikeableModel {

    override val id: String
        get() = _id

    override val likeCount: Int
        get() = _likeCount

    override val likeMethod: Int
        get() = 0

    override val dislikeMethod: Int
        get() = 1

    override fun setLiked(liked: Boolean) {}

    override fun setLikeCount(likeCount: Int) {}
}
