package com.renleria.tntclub.screens.stars.core.repository.api

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem

import io.reactivex.Single

/**
 * Adds the device session to each stars request.
 */
class StarsApiWorker(private val api: StarsApi, private val registrationRepository: RegistrationRepository) {

    fun getPersons(): Single<Array<StarListItem>> = api.getPersons(registrationRepository.dSession)

    fun getPerson(id: Long): Single<StarDetailResponse> = api.getPerson(registrationRepository.dSession, id)

    fun getPersonVideos(id: Long, page: Int): Single<Array<StarDetailVideoAttachment>> =
        api.getPersonVideos(registrationRepository.dSession, id, page)
}
