/*
 * Turns one API video item into a PostVideoItem, joining it by postId with the like and comment
 * records passed in. The like count and liked flag come from the first matching like record, and
 * the comment count from the first matching comment record; when nothing matches, they stay 0 and
 * false. A null title or cover becomes an empty string, and the date is a relative timestamp only
 * when createDate is set.
 */
package com.renleria.tntclub.screens.megafon.mappers

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedCommentInfo
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo
import com.renleria.tntclub.screens.megafon.api.models.MegafonVideoItem
import com.renleria.tntclub.screens.megafon.models.PostVideoItem
import com.renleria.tntclub.utils.TextUtils

class MegafonVideoMapper {
    companion object {
        fun mapToVideoPost(apiItem: MegafonVideoItem, list: List<MainFeedLikeInfo>, list1: List<MainFeedCommentInfo>): PostVideoItem {
            var likesCount = 0
            var isLiked = false

            // Only index 0 is read, so any later records with the same postId are ignored.
            val likedByUser = list.filter { dbItem -> dbItem.postId == apiItem.id }
            if (likedByUser.isNotEmpty()) {
                likesCount = likedByUser[0].count
                isLiked = likedByUser[0].isLiked
            }

            var commentsCount = 0

            list1.filter { dbItem -> dbItem.postId == apiItem.id }.apply {
                if (isNotEmpty()) {
                    commentsCount = this[0].count
                }
            }

            val authorName = apiItem.title ?: ""
            val date = if (apiItem.createDate != null) TextUtils.getRelativeTimestampString(apiItem.createDate) else ""
            val imageUrl = apiItem.cover ?: ""

            val intentModel = PostVideoItem.IntentModel(apiItem, likesCount, isLiked, commentsCount)
            return PostVideoItem(authorName, date, imageUrl, "", intentModel)
        }
    }
}
