/*
 * Hands out sharing settings by returning the sharing section of the Citroen repository's config;
 * no mapping or defaults are applied, so callers get what the config holds.
 */
package com.renleria.tntclub.domain.citroen.sharing

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigSharing
import com.renleria.tntclub.domain.repository.RegistrationRepository

class CitroenSharingInteractor(
    private val repository: CitroenRepository,
    private val registrationRepository: RegistrationRepository,
    private val analytics: Analytics
) {
    fun getSharingConfig() : CitroenConfigSharing {
        return repository.config.sharing
    }
}
