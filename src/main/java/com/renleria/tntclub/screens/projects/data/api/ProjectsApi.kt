/*
 * Retrofit interface over a single POST endpoint, api/content/query, where the JSON body decides
 * what is fetched. Each method pairs a body type with a reply type whose keys mirror it: a
 * ProjectDetailParams with header, episodes and seasons blocks comes back as a
 * ProjectDetailResponse with the same three keys. Calls are RxJava Singles, so nothing is sent
 * until one is subscribed. The deNormalize flag travels as a query parameter on every call.
 */
package com.renleria.tntclub.screens.projects.data.api

import com.renleria.tntclub.domain.config.models.RequestParams
import com.renleria.tntclub.screens.projects.data.api.model.PersonsParams
import com.renleria.tntclub.screens.projects.data.api.model.PersonsResponse
import com.renleria.tntclub.screens.projects.data.api.model.ProjectAggregatedDetailParams
import com.renleria.tntclub.screens.projects.data.api.model.ProjectAggregatedDetailResponse
import com.renleria.tntclub.screens.projects.data.api.model.ProjectAggregatedParams
import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailParams
import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailResponse
import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailWithPersonsParams
import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailWithPersonsResponse
import com.renleria.tntclub.screens.projects.data.api.model.SubcategoriesParams
import com.renleria.tntclub.screens.projects.data.api.model.SubcategoriesResponse
import com.renleria.tntclub.screens.video.data.api.model.CategoryType
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ProjectsApi {

    /**
     * Takes a plain list of queries and returns a list of CategoryType. ProjectsMapper reads only
     * the first element, so callers send a single query.
     */
    @POST("api/content/query")
    fun processRequestParams(@Body params: List<RequestParams>, @Query("deNormalize") deNormalize: Boolean): Single<List<CategoryType>>

    @POST("api/content/query")
    fun getProjectDetailRequest(@Body request: ProjectDetailParams, @Query("deNormalize") deNormalize: Boolean): Single<ProjectDetailResponse>

    @POST("api/content/query")
    fun getProjectDetailWithPersonsRequest(@Body request: ProjectDetailWithPersonsParams, @Query("deNormalize") deNormalize: Boolean): Single<ProjectDetailWithPersonsResponse>

    /**
     * The reply is typed Any, so no fields are decoded into a model type.
     */
    @POST("api/content/query")
    fun getAggregatedProjectDetailRequest(@Body request: ProjectAggregatedParams, @Query("deNormalize") deNormalize: Boolean): Single<Any>

    @POST("api/content/query")
    fun getProjectAggregatedRequest(@Body request: ProjectAggregatedDetailParams, @Query("deNormalize") deNormalize: Boolean): Single<ProjectAggregatedDetailResponse>

    @POST("api/content/query")
    fun getSubcategoriesRequest(@Body request: SubcategoriesParams, @Query("deNormalize") deNormalize: Boolean): Single<SubcategoriesResponse>

    @POST("api/content/query")
    fun getPersonsRequest(@Body request: PersonsParams, @Query("deNormalize") deNormalize: Boolean): Single<PersonsResponse>
}
