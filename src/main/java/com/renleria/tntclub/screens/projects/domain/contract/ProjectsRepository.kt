/*
 * Declares the data access contract for projects, seasons, episodes and persons, with every read
 * exposed as an RxJava Single, so work runs only when the caller subscribes and on the threads it
 * chooses. loadProjects is the only method taking RequestParams, while getLocalProjects takes no
 * arguments; ids are passed as plain strings.
 */
package com.renleria.tntclub.screens.projects.domain.contract

import com.renleria.tntclub.domain.config.models.RequestParams
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailPersons
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailSubcategories
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailVideos
import com.renleria.tntclub.screens.projects.domain.model.ProjectSubcategoriesModel
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.domain.model.Person
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.domain.model.Season
import com.renleria.tntclub.screens.video.domain.model.VideoCategory
import io.reactivex.Single

interface ProjectsRepository {

    fun loadProjects(params: RequestParams): Single<List<Project>>

    fun getLocalProjects(): Single<List<Project>>

    fun loadSubcategories(projectId: String): Single<ProjectSubcategoriesModel>

    fun loadProjectDetail(projectId: String): Single<ProjectDetailVideos>

    fun loadProjectDetailWithPersons(projectId: String): Single<ProjectDetailPersons>

    fun loadAggregatedProjects(projectId: String): Single<ProjectDetailSubcategories>

    fun loadEpisodes(id: String): Single<VideoCategory<Episode>>

    fun loadSeasonNames(id: String): Single<List<Season>>

    /**
     * The caller supplies the season id alongside the show id.
     */
    fun loadSeasonVideos(seasonId: String, showId: String): Single<VideoCategory<Episode>>

    fun loadPersons(id: String): Single<VideoCategory<Person>>

    /**
     * Unlike every other member this returns nothing rather than a Single, so a caller cannot
     * compose on, or observe, the save's completion or failure through Rx.
     */
    fun saveProjects(projects: List<Project>)

}
