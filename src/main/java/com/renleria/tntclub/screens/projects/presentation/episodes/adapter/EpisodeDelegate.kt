/*
 * Creates EpisodeVH holders for PostType items. EpisodesAdapter registers it under view type 2,
 * the type that PostEpisode reports.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.adapter

import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

class EpisodeDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return EpisodeVH(parent)
    }

}
