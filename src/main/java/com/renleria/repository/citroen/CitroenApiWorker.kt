/*
 * Bundles the Citroen API, registration and config repositories and the preferences worker behind
 * an internal constructor, and keeps a relative promo path as a constant.
 */
package com.renleria.repository.citroen

import com.renleria.repository.citroen.api.CitroenApi
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository

class CitroenApiWorker internal constructor(
    private val citroenApi: CitroenApi,
    private val registrationRepository: RegistrationRepository,
    private val configRepository: ConfigRepository,
    private val prefsWorker: CitroenSharedPrefsWorker
) {

    companion object {
        /**
         * Same prefix as the fixed reset endpoint in CitroenApi, written without a leading slash.
         */
        private const val CITROEN_PATH = "api/mobile/promo/citroen"
    }

}
