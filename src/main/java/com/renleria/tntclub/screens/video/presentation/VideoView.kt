/*
 * The video fragment implements this contract for VideoPresenter to render the built list, replace
 * one project row and open a post detail.
 */
package com.renleria.tntclub.screens.video.presentation

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost

interface VideoView : FragmentView {
    fun displayVideo(videoList: List<PostType>)
    fun updateProject(item: PostType, position: Int)
    fun openVideoDetail(detailModel: MainFeedPost)
}
