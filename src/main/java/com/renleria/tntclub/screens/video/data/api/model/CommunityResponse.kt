/*
 * Comments and likes for a set of posts; reading either list while it is unset throws
 * UninitializedPropertyAccessException.
 */
package com.renleria.tntclub.screens.video.data.api.model

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedCommentInfo
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo

class CommunityResponse {
    lateinit var comments: List<MainFeedCommentInfo>
    lateinit var likes: List<MainFeedLikeInfo>
}
