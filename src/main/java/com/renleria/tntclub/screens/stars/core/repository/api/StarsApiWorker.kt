/*
 * Forwards each call straight to StarsApi with no scheduling or caching. StarsRepository adds the
 * threads for the page and video calls.
 */
package com.renleria.tntclub.screens.stars.core.repository.api

import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem
import io.reactivex.Single

class StarsApiWorker(private val api: StarsApi) {

    fun getPersons(): Single<Array<StarListItem>> = api.getPersons()

    fun getPersonVideos(id: Long, page: Int): Single<Array<StarDetailVideoAttachment>> = api.getPersonVideos(id, page)

    fun getPerson(id: Long): Single<StarDetailResponse> = api.getPerson(id)
}
