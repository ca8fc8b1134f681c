/*
 * Retrofit endpoints of the stars section: the list of stars, one star's page by id, and one page
 * of a star's videos.
 */
package com.renleria.tntclub.screens.stars.core.repository.api

import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StarsApi {

    @GET("api/mobile/stars")
    fun getPersons(): Single<Array<StarListItem>>

    @GET("api/mobile/stars/{id}")
    fun getPerson(@Path("id") id: Long): Single<StarDetailResponse>

    /**
     * id fills the path and page goes into the query: id 7 and page 2 request
     * api/mobile/stars/7/videos?page=2 relative to the base URL.
     */
    @GET("api/mobile/stars/{id}/videos")
    fun getPersonVideos(@Path("id") id: Long, @Query("page") page: Int): Single<Array<StarDetailVideoAttachment>>
}
