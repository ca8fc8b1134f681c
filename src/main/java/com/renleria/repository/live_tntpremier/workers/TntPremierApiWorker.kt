/*
 * Forwards the premier model request straight to tntPremierApi and returns its Single unchanged.
 */
package com.renleria.repository.live_tntpremier.workers

import com.renleria.repository.live_tntpremier.api.TntPremierApi
import com.renleria.tntclub.domain.live_tntpremier.models.GetPremierModelResponse
import com.renleria.tntclub.domain.repository.RegistrationRepository
import io.reactivex.Single

class TntPremierApiWorker {

    lateinit var tntPremierApi: TntPremierApi

    lateinit var registrationRepository: RegistrationRepository

    /**
     * Kotlin throws UninitializedPropertyAccessException here if tntPremierApi was never assigned.
     */
    fun getPremierModel(): Single<GetPremierModelResponse> {
        return tntPremierApi.getPremierModel()
    }
}
