/*
 * Feed item holding one photo URL, its position and the source post; its postType 2 selects the
 * photo delegate in the pager adapter.
 */
package com.renleria.tntclub.screens.feed.adapter

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost

/**
 * Модель для ленты со списком фоток (инстаграм-подобный вариант)
 */
class FeedPhotoInstagramModel(
        val imageUrl: String?,
        val position: Int,
        val mainFeedPost: MainFeedPost?) : PostType {

    override val postType: Int
        get() = 2
}
