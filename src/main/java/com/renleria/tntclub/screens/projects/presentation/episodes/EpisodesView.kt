/*
 * Callbacks the episodes presenter drives: addEpisodes receives the mapped post items, and
 * openDetail receives the post built for a tapped episode.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost

interface EpisodesView : FragmentView {

    fun addEpisodes(episodes: List<PostType>)

    fun openDetail(post: MainFeedPost)

}
