package com.renleria.repository.epica.api

import com.renleria.repository.epica.models.EpicaConfig
import io.reactivex.Single

/**
 * Delegates directly to EpicaApi, adding no caching, retry or error handling.
 */
class EpicaApiWorker(private val epicaApi: EpicaApi) {

    fun getConfig(config: String): Single<EpicaConfig> = epicaApi.getConfig(config)

}
