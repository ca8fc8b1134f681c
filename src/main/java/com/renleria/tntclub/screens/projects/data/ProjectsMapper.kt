package com.renleria.tntclub.screens.projects.data

import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailResponse
import com.renleria.tntclub.screens.projects.data.api.model.SubcategoriesResponse
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailVideos
import com.renleria.tntclub.screens.projects.domain.model.ProjectSubcategoriesModel
import com.renleria.tntclub.screens.video.data.api.model.CategoryType
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.domain.model.Season
import com.renleria.tntclub.screens.video.domain.model.VideoCategory

class ProjectsMapper {

    /**
     * Reads only the first category. An empty list throws, and a null next becomes an empty
     * string.
     */
    fun responseToEpisodes(response: List<CategoryType>): VideoCategory<Episode> = response.first().let { categoryType ->
        VideoCategory(categoryType.next ?: "", categoryType.results.map { Episode.fromJson(it) })
    }


    /** The part clips of a show: the same single category as responseToEpisodes. */
    fun responseToProjectDetail(response: List<CategoryType>): VideoCategory<Episode> = responseToEpisodes(response)

    /** The show is the header's first result; a missing one throws. */
    fun responseToProjectDetailModel(response: ProjectDetailResponse): ProjectDetailVideos =
        ProjectDetailVideos(response.header.results.first(), response.episodes?.results, response.seasons?.results)

    /** The shows of the first category; an item that fails to parse is dropped. */
    fun projectsResponseToModel(response: List<CategoryType>): List<Project> =
        response.first().results.mapNotNull { runCatching { Project.fromJson(it) }.getOrNull() }

    /** Seasons of the first category, read from their id, title and showId. */
    fun responseToSeasons(response: List<CategoryType>): List<Season> = response.first().results.map {
        Season(it["id"].asLong, it["title"].asString, it["showId"].asLong)
    }

    /** The header's first result gives the title (null without one). */
    fun responseToProjectSubcategoriesModel(response: SubcategoriesResponse): ProjectSubcategoriesModel =
        ProjectSubcategoriesModel(response.header.results.firstOrNull()?.get("title")?.asString, response.subcategories.results)
}
