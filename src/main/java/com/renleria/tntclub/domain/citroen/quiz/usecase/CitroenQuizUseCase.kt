/*
 * Gives quiz screens the about-Citroen link from the repository config, the same field that the
 * find-the-pair interactor's know-more lambda reads.
 */
package com.renleria.tntclub.domain.citroen.quiz.usecase

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository

class CitroenQuizUseCase(
    private val repository: CitroenRepository,
    private val registrationRepository: RegistrationRepository,
    private val analytics: Analytics
) {
    fun getAboutCitroenUrl(): String {
        return repository.config.links.aboutCitroenLink
    }
}
