/*
 * Declares the operations the presentation side calls for project screens, each returning an
 * RxJava Single. Most methods match ProjectsRepository in name and result type; loadSubprojects
 * matches the repository's loadSubcategories in signature, and updateLikes has no repository
 * counterpart.
 */
package com.renleria.tntclub.screens.projects.domain.contract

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

interface ProjectsUseCase {

    /**
     * Takes no RequestParams, unlike ProjectsRepository.loadProjects, so any request parameters
     * for a repository call have to come from the implementation rather than the caller.
     */
    fun loadProjects(): Single<List<Project>>

    fun loadSubprojects(mainProjectId: String): Single<ProjectSubcategoriesModel>

    fun loadProjectDetail(projectId: String): Single<ProjectDetailVideos>

    fun loadProjectDetailWithPersons(projectId: String): Single<ProjectDetailPersons>

    fun loadAggregatedProjects(projectId: String): Single<ProjectDetailSubcategories>

    fun updateLikes(): Single<List<Project>>

    fun getLocalProjects(): Single<List<Project>>

    fun loadEpisodes(id: String): Single<VideoCategory<Episode>>

    fun loadSeasonNames(id: String): Single<List<Season>>

    fun loadSeasonVideos(seasonId: String, showId: String): Single<VideoCategory<Episode>>

    fun loadPersons(id: String): Single<VideoCategory<Person>>

}
