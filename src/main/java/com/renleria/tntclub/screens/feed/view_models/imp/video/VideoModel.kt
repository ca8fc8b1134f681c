/*
 * Feed view model for video posts: it passes the VIDEO type, the given id and the source post to
 * the base model.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.video

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType

class VideoModel(id: String, apiPost: MainFeedPost) : BaseFeedViewModel(FeedViewModelType.VIDEO, id, apiPost)
