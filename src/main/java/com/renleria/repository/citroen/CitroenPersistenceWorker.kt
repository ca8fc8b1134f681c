/*
 * Reads the stored Citroen config response back through the base persistence worker, using one
 * fixed key in one fixed book name.
 */
package com.renleria.repository.citroen

import com.renleria.repository.citroen.api.models.CitroenConfigResponse
import com.renleria.tntclub.base.repository.BasePersistWorker

class CitroenPersistenceWorker: BasePersistWorker() {

    companion object {
        private const val BOOK_NAME = "CitroenBook"
        private const val KEY_CONFIG = "keyConfig"
    }

    fun getConfig(): CitroenConfigResponse {
        return get(KEY_CONFIG, BOOK_NAME)
    }

}
