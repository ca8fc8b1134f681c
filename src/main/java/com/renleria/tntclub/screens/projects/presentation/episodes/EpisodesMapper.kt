/*
 * Turns a page of episodes into PostEpisode items, pairing each episode with its creation time
 * formatted as day, full month name, year, then hour and minute, in a Russian locale.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes

import com.renleria.tntclub.screens.projects.presentation.episodes.adapter.PostEpisode
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.VideoCategory
import com.renleria.tntclub.utils.LocaleUtils

import java.text.SimpleDateFormat

import javax.inject.Singleton

@Singleton
class EpisodesMapper {

    private val dateFormat = SimpleDateFormat("d MMMM yyyy | HH:mm", LocaleUtils.getRusLocale())

    /**
     * Keeps the order of results; an empty results list gives an empty list.
     */
    fun toPosts(episodesModel: VideoCategory<Episode>): List<PostEpisode> =
        episodesModel.results.map { episode ->
            PostEpisode(episode, dateFormat.format(episode.created))
        }
}
