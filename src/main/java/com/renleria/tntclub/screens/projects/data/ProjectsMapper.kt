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

    /** The shows of the first category; a show that can't be read is left out. */
    fun projectsResponseToModel(response: List<CategoryType>): List<Project> =
        response.first().results.mapNotNull { runCatching { Project.fromJson(it) }.getOrNull() }

    /** The seasons of the first category: id, title and show id. */
    fun responseToSeasons(response: List<CategoryType>): List<Season> =
        response.first().results.map { Season(it["id"].asLong, it["title"]?.asString ?: "", it["showId"].asLong) }

    /** The show is the first header result; its episodes and full videos may be absent. */
    fun responseToProjectDetailModel(response: ProjectDetailResponse): ProjectDetailVideos =
        ProjectDetailVideos(response.header.results.first(), response.episodes?.results, response.seasons?.results)

    /** The title of the parent show (the header asks for that field alone) and its child shows. */
    fun responseToProjectSubcategoriesModel(response: SubcategoriesResponse): ProjectSubcategoriesModel =
        ProjectSubcategoriesModel(response.header.results.firstOrNull()?.get("title")?.asString, response.subcategories.results)
}
