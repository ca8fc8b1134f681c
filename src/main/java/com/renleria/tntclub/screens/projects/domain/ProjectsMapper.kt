/*
 * Copies like state from community responses onto episode, season and project models. It builds
 * new instances with data class copy and leaves the inputs unchanged.
 */
package com.renleria.tntclub.screens.projects.domain

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailVideos
import com.renleria.tntclub.screens.video.data.api.model.CommunityResponse
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.domain.model.VideoCategory

class ProjectsMapper {

    /**
     * Keeps only the likes whose postId matches an episode id. The result follows the order of
     * likes, not of episodes, and drops likes that belong to other items.
     */
    private fun filterLikes(likes: List<MainFeedLikeInfo>, episodes: List<Episode>): List<MainFeedLikeInfo> {
        val epIsd = episodes.map { it.id }
        return likes.filter { epIsd.contains(it.postId) }
    }

    /**
     * Pairs by position, not by id: episode i gets likes[i], so likes must be at least as long as
     * episodes and in the same order. For example, episodes [a, b] with likes [likeA, likeB] gives
     * a the isLiked and count of likeA.
     */
    private fun mergeEpisodesModelWithLikes(episodes: List<Episode>, likes: List<MainFeedLikeInfo>): List<Episode> {
        return episodes.mapIndexed { index, season ->
            season.copy(liked = likes[index].isLiked, likesCount = likes[index].count)
        }
    }

    fun mergeLikesWithDetailResponse(
        projectDetailVideos: ProjectDetailVideos,
        communityResponse: CommunityResponse
    ): ProjectDetailVideos {

        // The response holds likes for episodes and seasons together, so they are split into one
        // group each before the positional merge. A null list is treated as empty.
        val episodesLikes = filterLikes(communityResponse.likes, projectDetailVideos.episodes.orEmpty())
        val seasonLikes = filterLikes(communityResponse.likes, projectDetailVideos.seasons.orEmpty())

        return projectDetailVideos.copy(
            episodes = mergeEpisodesModelWithLikes(projectDetailVideos.episodes.orEmpty(), episodesLikes),
            seasons = mergeEpisodesModelWithLikes(projectDetailVideos.seasons.orEmpty(), seasonLikes)
        )
    }

    fun mergeEpisodesCategoryWithLikes(
        episodesCategory: VideoCategory<Episode>,
        likes: List<MainFeedLikeInfo>
    ): VideoCategory<Episode> {
        return episodesCategory.copy(results = mergeEpisodesModelWithLikes(episodesCategory.results, likes))
    }

    /**
     * Uses the same positional pairing as episodes, so likes must follow the order of projects.
     */
    fun mergeProjectsWithLikes(projects: List<Project>, likes: List<MainFeedLikeInfo>): List<Project> {
        return projects.mapIndexed { index, project ->
            project.copy(liked = likes[index].isLiked, likesCount = likes[index].count)
        }
    }
}
