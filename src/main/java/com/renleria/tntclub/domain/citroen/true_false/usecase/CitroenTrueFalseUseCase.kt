/*
 * Supplies the true-false flow with the about-Citroen link, read from the repository config's
 * links on each call rather than cached here.
 */
package com.renleria.tntclub.domain.citroen.true_false.usecase

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository

class CitroenTrueFalseUseCase(
    private val repository: CitroenRepository,
    private val registrationRepository: RegistrationRepository,
    private val analytics: Analytics
) {

    fun getAboutCitroenUrl(): String = repository.config.links.aboutCitroenLink
}
