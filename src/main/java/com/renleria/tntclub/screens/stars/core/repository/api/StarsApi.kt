package com.renleria.tntclub.screens.stars.core.repository.api

import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem
import io.reactivex.Single
import retrofit2.http.GET

interface StarsApi {

    @GET("api/mobile/stars")
    fun getPersons(): Single<Array<StarListItem>>
}
