package com.renleria.tntclub.screens.stars.core.repository.api

import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem
import io.reactivex.Single

class StarsApiWorker(private val api: StarsApi) {

    fun getPersons(): Single<Array<StarListItem>> = api.getPersons()
}
