/*
 * List item pairing an episode with its display date. Its post type 2 sends it to EpisodeDelegate
 * in EpisodesAdapter.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.adapter

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.Episode

data class PostEpisode(
    val episode: Episode,
    val date: String
) : PostType {
    override val postType: Int
        get() = 2
}
