/*
 * Gives the video flow its know-more link, which is the same about-Citroen link from the
 * repository config, read on each call.
 */
package com.renleria.tntclub.domain.citroen.video

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository

class CitroenVideoInteractor(
    private val repository: CitroenRepository,
    private val registrationRepository: RegistrationRepository,
    private val analytics: Analytics
) {

    fun getCitroenKnowMoreUrl(): String = repository.config.links.aboutCitroenLink
}
