/*
 * Contract that SeasonDetailPresenter calls into: addEpisodes receives the mapped episode list,
 * and openDetail receives the post built for a tapped episode.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost

interface SeasonsDetailView : FragmentView {
    fun openDetail(post: MainFeedPost)
    fun addEpisodes(episodes: List<PostType>)
}
