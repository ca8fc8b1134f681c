/*
 * Lists a season's episodes through the shared post adapter and rewrites one episode row in place
 * when its watched state or progress changes.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons.adapter

import androidx.collection.set
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.projects.presentation.episodes.adapter.EpisodeDelegate
import com.renleria.tntclub.screens.projects.presentation.episodes.adapter.PostEpisode

class SeasonAdapter : PostAdapter() {

    init {
        // Episode items render through the delegate stored under key 2.
        delegates[2] = EpisodeDelegate()
    }

    fun updateEpisode(id: String, watched: Boolean, progress: Int) {
        val item = items
                .filterIsInstance<PostEpisode>()
                .firstOrNull { it.episode.id == id }
                ?: return

        val oldPosition = items.indexOf(item)
        val index = items.indexOf(item)
        // No match returns above; otherwise watched lands in liked, progress in likesCount, and
        // only that row redraws.
        items[index] = item.copy(
                episode = item.episode.copy(
                        id = id,
                        liked = watched,
                        likesCount = progress
                )
        )

        notifyItemChanged(oldPosition)
    }
}
