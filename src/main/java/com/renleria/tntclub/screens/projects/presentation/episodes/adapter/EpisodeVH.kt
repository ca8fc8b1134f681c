/*
 * Binds a PostEpisode row: it loads the episode cover into the preview image and fills in the
 * title and date. A row click passes the bound episode to EpisodesAdapter's shared click listener.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper

class EpisodeVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.project_new_videos_view_holder) {

    /**
     * Set by bind and read by the click listener, so a click before the first bind throws because
     * the lateinit is still uninitialized.
     */
    private lateinit var episode: Episode

    init {
        itemView.setOnClickListener {
            EpisodesAdapter.episodeClickListener().onNext(episode)
        }
    }

    override fun bind(item: PostType) {
        item as PostEpisode

        episode = item.episode

        itemView.findViewById<ImageView>(com.renleria.tntclub.R.id.preview_image_view)
            .let { VideoGlideHelper.loadRenritecCover(item.episode.cover, it) }
        itemView.findViewById<TextView>(com.renleria.tntclub.R.id.title_text_view).text = episode.title
        itemView.findViewById<TextView>(com.renleria.tntclub.R.id.date_text_view).text = item.date
    }

}
