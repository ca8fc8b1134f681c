/*
 * Builds the project-screen data from ProjectsApiWorker responses and caches the project list
 * through ProjectsPersistWorker. Each load method returns a lazy Single that makes the API call,
 * maps the response through ProjectsMapper or inline code, then applies a scheduler step. Most
 * methods compose ioToMainSingle. loadPersons, loadProjectDetailWithPersons and loadProjects only
 * subscribe on the io scheduler, so their callers choose the observing thread.
 * loadProjectDetailWithPersons reuses loadPersons and zips it with a second detail request.
 */
package com.renleria.tntclub.screens.projects.data.repositoty

import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.config.models.RequestParams
import com.renleria.tntclub.screens.projects.data.ProjectsMapper
import com.renleria.tntclub.screens.projects.data.api.ProjectsApiWorker
import com.renleria.tntclub.screens.projects.data.local.ProjectsPersistWorker
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository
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
import io.reactivex.rxkotlin.zipWith

import javax.inject.Singleton

@Singleton
class ProjectsRepositoryImpl(
        private val apiWorker: ProjectsApiWorker,
        private val persistWorker: ProjectsPersistWorker,
        private val projectsMapper: ProjectsMapper,
        private val schedulersProvider: SchedulersProvider
) : ProjectsRepository {

    override fun getLocalProjects(): Single<List<Project>> {
            // fromCallable delays the store read until subscription, so it runs under the
            // schedulers that ioToMainSingle applies rather than on the caller's thread.
            return Single.fromCallable { persistWorker.projects }
                    .compose(schedulersProvider.ioToMainSingle())
        }

    override fun loadAggregatedProjects(id: String): Single<ProjectDetailSubcategories> {
            return apiWorker.loadAggregatedVideoProjectDetail(id)
                    .map {
                        // The header and its results must be present and non-empty. Otherwise `!!`
                        // or first() throws inside map, and the Single ends with that error.
                        val project = it.header!!.results!!.first()
                        // A missing subcategories block becomes an empty list rather than an
                        // error.
                        val subcategories = it.subcategories?.results.orEmpty()
                        ProjectDetailSubcategories(project, subcategories)
                    }
                    .compose(schedulersProvider.ioToMainSingle())
    }

    override fun loadEpisodes(projectId: String): Single<VideoCategory<Episode>> {
        return apiWorker.loadEpisodes(projectId)
                .map(projectsMapper::responseToEpisodes).compose(schedulersProvider.ioToMainSingle())
    }

    override fun loadPersons(projectId: String): Single<VideoCategory<Person>> {
        return apiWorker.loadPersons(projectId)
                .map {
                    // The list is copied into a mutable list so it can be sorted. sort() uses
                    // Person's own Comparable ordering.
                    val persons = (it.persons?.results.orEmpty()).toMutableList()
                    persons.sort()
                    // The persons category is built with an empty title.
                    VideoCategory("", persons)
                }
                .subscribeOn(schedulersProvider.io)
    }

    override fun loadProjectDetail(id: String): Single<ProjectDetailVideos> {
        return apiWorker.loadProjectDetail(id)
                .map(projectsMapper::responseToProjectDetailModel)
                .compose(schedulersProvider.ioToMainSingle())
    }

    override fun loadProjectDetailWithPersons(id: String): Single<ProjectDetailPersons> {
        // Both Singles are cold, so neither request starts until the zipped result is subscribed.
        // An error from either one fails the whole result.
        val projectDetailResponse = apiWorker.loadProjectDetailWithPersons(id)
        val persons = loadPersons(id)
                .map(VideoCategory<Person>::results)

        return projectDetailResponse.zipWith(persons)
        .map { (response, allPersons) ->
            val project = response.header!!.results!!.first()
            val sortedPersonsMutable = allPersons.toMutableList()
            // если есть topPersons, то первыми пихаем их
            val idsList = response.header?.results?.first()?.topPersons
            var result = sortedPersonsMutable

            if (idsList != null) {
                result = result.toMutableList()

                // Walking topPersons in reverse and moving each match to index 0 leaves them at
                // the front in topPersons order. For example, all persons [A,B,C,D] with
                // topPersons [C,A] give [A,B,C,D] after A, then [C,A,B,D] after C. Ids with no
                // matching person are skipped.
                for (test in idsList.asReversed()) {
                    allPersons.forEach {
                        if (test == it.id) {
                            result.remove(it)
                            result.add(0, it)
                        }
                    }
                }
            }

            // The number of persons kept is the size of the detail response's own persons list, or
            // all persons if that list is absent, capped at result.size. For example, 5 listed and
            // 12 loaded keeps the first 5.
            val candidatesSize = minOf(response.persons?.results?.size ?: allPersons.size, result.size)
            // subList returns a view backed by result, not a separate copy.
            val candidatesPersons = result.subList(0, candidatesSize)

            val episodes = response.episodes
            val inVideo = response.header?.results?.first()?.inVideo ?: false
            // Episodes are passed on only when the project header has inVideo set and the episodes
            // page has a non-null next. In every other case the list is empty.
            val episodesList = if (episodes != null && inVideo && episodes.next != null) episodes.results.orEmpty() else emptyList()

            ProjectDetailPersons(project, candidatesPersons, episodesList)
        }
        .subscribeOn(schedulersProvider.io)
    }

    override fun loadProjects(params: RequestParams): Single<List<Project>> {
        return apiWorker.loadProjects(params)
                .map(projectsMapper::projectsResponseToModel)
                .subscribeOn(schedulersProvider.io)
    }

    override fun loadSeasonNames(projectId: String): Single<List<Season>> {
        return apiWorker.loadSeasonNames(projectId)
                .map(projectsMapper::responseToSeasons)
                .compose(schedulersProvider.ioToMainSingle())
    }

    override fun loadSeasonVideos(seasonId: String, showId: String): Single<VideoCategory<Episode>> {
        return apiWorker.loadSeasons(seasonId, showId)
                .map(projectsMapper::responseToEpisodes)
                .compose(schedulersProvider.ioToMainSingle())
    }

    override fun loadSubcategories(id: String): Single<ProjectSubcategoriesModel> =
        apiWorker.loadSubcategories(id)
                .map(projectsMapper::responseToProjectSubcategoriesModel)
                .compose(schedulersProvider.ioToMainSingle())

    /**
     * Saving is synchronous on the caller's thread, with no scheduler applied, unlike the reads.
     */
    override fun saveProjects(projects: List<Project>) {
        persistWorker.saveProjects(projects)
    }
}
