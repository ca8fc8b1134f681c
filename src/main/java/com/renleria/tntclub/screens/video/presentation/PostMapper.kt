/*
 * Turns one Videos item and an already built playback URL into a MainFeedPost with a single video
 * attachment, so a video opens through the feed's post detail model. The mapper keeps no state
 * between calls.
 */
package com.renleria.tntclub.screens.video.presentation

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.video.domain.model.Videos

import javax.inject.Singleton

@Singleton
class PostMapper {

    /**
     * Every result is typed "show", marked as a video post and starts with a comment count of 0;
     * like count and liked state come from the video.
     */
    fun buildPostDetailModel(video: Videos, videoUrl: String): MainFeedPost {
        val postInfoModel = MainFeedPost()
        postInfoModel.id = video.id
        postInfoModel.showId = video.showId
        postInfoModel.type = "show"
        postInfoModel.text = video.description
        postInfoModel.titleForMegafon = video.title
        postInfoModel.date = video.created
        postInfoModel.isVideoPost = true

        val attachment = MainFeedAttachment(
            video.cover,
            1.777f,
            "video",
            videoUrl
        )

        attachment.isUmaOnly = video.umaOnly ?: false
        attachment.plugUrl = video.plugUrl
        attachment.umaContentType = video.umaContentType
        attachment.umaShowId = video.umaShowId
        attachment.videoUmaTrackId = video.videoUmaTrackId
        attachment.isSimpleWebViewVideo = true
        // The id is chosen by the UMA flag: when isUmaOnly is true, videoUmaVideoId is used,
        // otherwise videoId; a null in the chosen field becomes "". A null umaOnly counts as
        // false, so videoId is used.
        attachment.videoId = if (attachment.isUmaOnly) video.videoUmaVideoId ?: "" else video.videoId ?: ""

        postInfoModel.attachments = arrayOf(attachment)
        postInfoModel.likeCount = video.likesCount
        postInfoModel.isLiked = video.liked
        postInfoModel.commentCount = 0

        return postInfoModel
    }

}
