/*
 * Implements the Citroen menu repository with injected mapper, registration, preferences and API
 * workers, and answers test-drive status from a cached main info response.
 */
package com.renleria.repository.citroen.menu

import com.renleria.repository.citroen.CitroenApiWorker
import com.renleria.repository.citroen.CitroenSharedPrefsWorker
import com.renleria.repository.citroen.api.models.CitroenMainInfoResponse
import com.renleria.tntclub.domain.citroen.menu.CitroenMenuRepo
import com.renleria.tntclub.domain.repository.RegistrationRepository

class CitroenMenuRepoImpl(
    private val citroenApiMenuMapper: CitroenApiMenuMapper,
    private val registrationRepository: RegistrationRepository,
    private val prefsWorker: CitroenSharedPrefsWorker,
    private val apiWorker: CitroenApiWorker
) : CitroenMenuRepo {

    /**
     * A null value means no main info is cached, and the test drive then counts as not passed.
     */
    private var mainInfoResponse: CitroenMainInfoResponse? = null


    override fun isTestDrivePassed(): Boolean {
        // Returns false when either the response or its drove value is null.
        return mainInfoResponse?.drove ?: false
    }
}
