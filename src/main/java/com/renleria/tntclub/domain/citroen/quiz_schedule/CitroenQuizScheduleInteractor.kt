/*
 * Exposes the current activity name for the quiz schedule, asking the repository through a method
 * call instead of reading a config section.
 */
package com.renleria.tntclub.domain.citroen.quiz_schedule

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository

class CitroenQuizScheduleInteractor(
    private val repository: CitroenRepository,
    private val registrationRepository: RegistrationRepository,
    private val analytics: Analytics
) {
    fun getCurrentActivityName(): String {
        return repository.getCurrentActivityName()
    }
}
