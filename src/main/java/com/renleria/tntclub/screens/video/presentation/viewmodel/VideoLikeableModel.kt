/*
 * Wraps an id and a like count, both fixed at construction, as a LikeableModel; the two setters
 * leave those values unchanged, so reads always return the constructor values.
 */
package com.renleria.tntclub.screens.video.presentation.viewmodel

import com.renleria.tntclub.screens.feed.feed_repository.model.LikeableModel

class VideoLikeableModel(private val _id: String,
                         private val _liked: Boolean,
                         private val _likeCount: Int) : LikeableModel {

    override fun getId(): String = _id

    override fun getLikeCount(): Int = _likeCount

    override fun getLikeMethod(): Int = 0

    override fun getDislikeMethod(): Int = 1

    override fun setLiked(liked: Boolean) {}

    override fun setLikeCount(likeCount: Int) {}
}
