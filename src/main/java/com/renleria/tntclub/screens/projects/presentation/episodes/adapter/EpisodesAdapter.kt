/*
 * Post adapter that renders PostEpisode items through EpisodeDelegate under key 2 and can update
 * one episode's like state in place.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.adapter

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.video.domain.model.Episode

class EpisodesAdapter : PostAdapter() {

    init {
        delegates.put(2, EpisodeDelegate())
    }

    /**
     * Only the first PostEpisode whose episode id matches is replaced, by a copy carrying the new
     * liked and likesCount, and then that position is redrawn. No match changes nothing.
     */
    fun updateEpisode(id: String, episodeLiked: Boolean, likeCount: Int) {
        val episode = items.asSequence().filterIsInstance<PostEpisode>().firstOrNull { it.episode.id == id }
        if (episode != null) {
            val episodePosition = items.indexOf(episode)
            items[items.indexOf(episode)] = episode.copy(
                episode = episode.episode.copy(id = id, liked = episodeLiked, likesCount = likeCount)
            )
            notifyItemChanged(episodePosition)
        }
    }

    companion object {
        val episodeClickListener = ViewHolderListener<Episode>()
    }

}
