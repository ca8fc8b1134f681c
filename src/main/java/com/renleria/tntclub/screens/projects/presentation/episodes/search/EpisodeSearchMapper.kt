/*
 * Converts between the Episode model and EpisodeSearchItem in both directions. toSearchItems maps
 * each episode in list order, and toEpisode rebuilds an Episode from a suggestion.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.search

import com.renleria.tntclub.screens.projects.presentation.episodes.search.models.EpisodeSearchItem
import com.renleria.tntclub.screens.video.domain.model.Episode

/**
 * The round trip drops videoId and showId: both come back null whatever the source episode held.
 */
fun EpisodeSearchItem.toEpisode() = Episode(
        id = id,
        number = number,
        title = title,
        description = description,
        renritecId = renritecId,
        cover = cover,
        type = type,
        created = created,
        liked = liked,
        likesCount = likesCount,
        videoId = null,
        showId = null,
        umaOnly = umaOnly,
        umaContentType = umaContentType,
        plugUrl = plugUrl,
        videoUmaVideoId = videoUmaVideoId,
        umaShowId = umaShowId,
        videoUmaTrackId = videoUmaTrackId
)

/**
 * The episodes of a project as search suggestions, in the same order.
 */
class EpisodeSearchMapper {
    fun toSearchItems(episodes: List<Episode>): List<EpisodeSearchItem> = episodes.map {
        // Arguments are positional, so their order must match EpisodeSearchItem's constructor; a
        // null umaOnly becomes false.
        EpisodeSearchItem(
            it.id, it.number, it.title, it.description, it.renritecId, it.cover, it.type, it.created, it.liked,
            it.likesCount, it.umaOnly ?: false, it.umaContentType, it.plugUrl, it.videoUmaVideoId, it.umaShowId,
            it.videoUmaTrackId
        )
    }
}
