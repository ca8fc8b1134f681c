/*
 * Caches one GetPremierModelResponse through BasePersistWorker, under a fixed key in a named book.
 * saveGetModelResponse writes the value that cachedModelResponse reads back.
 */
package com.renleria.repository.live_tntpremier.workers

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.live_tntpremier.models.GetPremierModelResponse

class TntPremierPersistWorker : BasePersistWorker() {

    companion object {
        private const val KEY_PREMIER_MODEL = "KEY_PREMIER_MODEL"
        private const val KEY_PREMIER_CONFIG = "KEY_PREMIER_CONFIG"
        private const val BOOK_NAME = "TntpremierBook"
    }

    /**
     * The getter calls get on every access and keeps no copy in this class.
     */
    val cachedModelResponse: GetPremierModelResponse
        get() = get(
            KEY_PREMIER_MODEL,
            BOOK_NAME
        )

    fun saveGetModelResponse(response: GetPremierModelResponse) {
        put(KEY_PREMIER_MODEL, response, BOOK_NAME)
    }

}
