/*
 * Builds the query bodies for the show, episode, season, person and child-show screens and hands
 * them to ProjectsApi, with deNormalize set to true on every call. Each RequestParams is built by
 * position: an entity type, then "*" or a single field name, then a filter whose terms are joined
 * with +AND+, then a sort such as "_id:desc", and last a string such as "1" or "300". The Singles
 * it returns go to ProjectsMapper or the caller, which turn them into models.
 */
package com.renleria.tntclub.screens.projects.data.api

import com.renleria.tntclub.domain.config.models.RequestParams
import com.renleria.tntclub.domain.config.models.VideoEntity
import com.renleria.tntclub.screens.projects.data.api.model.PersonsParams
import com.renleria.tntclub.screens.projects.data.api.model.PersonsResponse
import com.renleria.tntclub.screens.projects.data.api.model.ProjectAggregatedDetailParams
import com.renleria.tntclub.screens.projects.data.api.model.ProjectAggregatedDetailResponse
import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailParams
import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailResponse
import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailWithPersonsParams
import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailWithPersonsResponse
import com.renleria.tntclub.screens.projects.data.api.model.SubcategoriesParams
import com.renleria.tntclub.screens.projects.data.api.model.SubcategoriesResponse
import com.renleria.tntclub.screens.video.data.api.model.CategoryType
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
class ProjectsApiWorker(private val api: ProjectsApi) {

    /**
     * Wraps one query built by the caller in a list, the shape processRequestParams expects.
     */
    fun loadProjects(params: RequestParams): Single<List<CategoryType>> =
        api.processRequestParams(listOf(params), true)

    /**
     * Sends one request with three queries: the show by id, its published episodes of type part,
     * and its published fullvideo or episode items. Both lists put the newest season and number
     * first and pass "3" as the last argument. responseToProjectDetailModel takes the first header
     * result and allows either list to be absent.
     */
    fun loadProjectDetail(projectId: String): Single<ProjectDetailResponse> = api.getProjectDetailRequest(
        ProjectDetailParams(
            header = RequestParams(
                VideoEntity.SHOW,
                "*",
                "id:$projectId",
                "_id:desc",
                "1"
            ),
            episodes = RequestParams(
                VideoEntity.EPISODE,
                "*",
                "showId:$projectId+AND+type:part+AND+published:true",
                "seasonNumber:desc,number:desc,created:desc",
                "3"
            ),
            seasons = RequestParams(
                VideoEntity.EPISODE,
                "*",
                "showId:$projectId" + "+AND+(type:fullvideo+OR+type:episode)+AND+published:true",
                "seasonNumber:desc,number:desc",
                "3"
            )
        ), true
    )

    /**
     * Works like loadProjectDetail, but the second block asks for published persons whose
     * parentShowIds contain the show id, and there is no part-type list.
     */
    fun loadProjectDetailWithPersons(projectId: String): Single<ProjectDetailWithPersonsResponse> = api.getProjectDetailWithPersonsRequest(
        ProjectDetailWithPersonsParams(
            header = RequestParams(
                VideoEntity.SHOW,
                "*",
                "id:$projectId",
                "_id:desc",
                "1"
            ),
            persons = RequestParams(
                VideoEntity.PERSON,
                "*",
                "parentShowIds:$projectId+AND+published:true",
                "_id:desc",
                "100"
            ),
            episodes = RequestParams(
                VideoEntity.EPISODE,
                "*",
                "showId:$projectId" + "+AND+(type:fullvideo+OR+type:episode)+AND+published:true",
                "seasonNumber:desc,number:desc",
                "3"
            )
        ), true
    )


    /**
     * Unlike the other header queries, this one also requires published:true, so it matches only a
     * published show. The subcategories block lists the shows whose parentShowIds contain the id.
     */
    fun loadAggregatedVideoProjectDetail(id: String): Single<ProjectAggregatedDetailResponse> = api.getProjectAggregatedRequest(
        ProjectAggregatedDetailParams(
            header = RequestParams(
                VideoEntity.SHOW,
                "*",
                "id:${id}+AND+published:true",
                "_id:desc",
                "1"
            ),
            subcategories = RequestParams(
                VideoEntity.SHOW,
                "*",
                "parentShowIds:$id",
                "_id:desc",
                "300"
            )
        ), true
    )

    /**
     * The header asks for "title" alone, which matches responseToProjectSubcategoriesModel: it
     * reads just that field from the first header result. The child-show query is the same as in
     * loadAggregatedVideoProjectDetail.
     */
    fun loadSubcategories(id: String): Single<SubcategoriesResponse> = api.getSubcategoriesRequest(
        SubcategoriesParams(
            header = RequestParams(
                VideoEntity.SHOW,
                "title",
                "id:$id",
                "_id:desc",
                "1"
            ),
            subcategories = RequestParams(
                VideoEntity.SHOW,
                "*",
                "parentShowIds:$id",
                "_id:desc",
                "300"
            )
        ), true
    )

    /**
     * Fetches the season records of a show, highest number first; responseToSeasons reads id,
     * title and showId from each.
     */
    fun loadSeasonNames(projectId: String): Single<List<CategoryType>> = api.processRequestParams(
        listOf(
            RequestParams(
                VideoEntity.SEASON,
                "*",
                "showId:$projectId+AND+published:true",
                "number:desc",
                "300"
            )
        ), true
    )

    /**
     * Both ids are Strings, so swapping them at a call site still compiles but builds a filter for
     * the wrong season and show. The filter keeps only the published fullvideo or episode items of
     * that season.
     */
    fun loadSeasons(seasonId: String, showId: String): Single<List<CategoryType>> = api.processRequestParams(
        listOf(
            RequestParams(
                VideoEntity.EPISODE,
                "*",
                "published:true" + "+AND+showId:$showId+AND+(type:fullvideo+OR+type:episode)+AND+seasonId:$seasonId",
                "number:desc",
                "500"
            )
        ), true
    )

    /**
     * Uses the same part-type filter and sort as the episodes block of loadProjectDetail, with
     * "100" instead of "3" as the last argument.
     */
    fun loadEpisodes(projectId: String): Single<List<CategoryType>> = api.processRequestParams(
        listOf(
            RequestParams(
                VideoEntity.EPISODE,
                "*",
                "showId:$projectId+AND+type:part+AND+published:true",
                "seasonNumber:desc,number:desc,created:desc",
                "100"
            )
        ), true
    )

    /**
     * Sends the same persons query as loadProjectDetailWithPersons, on its own.
     */
    fun loadPersons(projectId: String): Single<PersonsResponse> = api.getPersonsRequest(
        PersonsParams(
            persons = RequestParams(
                VideoEntity.PERSON,
                "*",
                "parentShowIds:$projectId+AND+published:true",
                "_id:desc",
                "100"
            )
        ), true
    )
}
