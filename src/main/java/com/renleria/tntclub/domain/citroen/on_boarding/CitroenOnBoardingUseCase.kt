/*
 * Supplies onboarding content by returning the onBoarding section of the Citroen repository's
 * config unchanged, so callers see whatever that config object holds.
 */
package com.renleria.tntclub.domain.citroen.on_boarding

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigOnBoarding
import com.renleria.tntclub.domain.repository.RegistrationRepository

class CitroenOnBoardingUseCase(
    private val repository: CitroenRepository,
    private val registrationRepository: RegistrationRepository,
    private val analytics: Analytics
) {

    fun getOnBoarding(): CitroenConfigOnBoarding {
        return repository.config.onBoarding
    }
}
