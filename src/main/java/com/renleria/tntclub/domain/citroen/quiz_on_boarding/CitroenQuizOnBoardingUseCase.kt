/*
 * Returns the quiz onboarding section of the Citroen repository's config; whether that onboarding
 * was shown is queried elsewhere, through a repository method.
 */
package com.renleria.tntclub.domain.citroen.quiz_on_boarding

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.citroen.config_entity.CitroenQuizOnBoarding

class CitroenQuizOnBoardingUseCase(
    private val repository: CitroenRepository,
    private val analytics: Analytics
) {

    fun getQuizOnBoardingConfig(): CitroenQuizOnBoarding {
        return repository.config.quizOnBoarding
    }
}
