/*
 * Exposes find-the-pair game data read through the Citroen repository: the know-more link comes
 * from the config's links section, and the onboarding flag from a repository query.
 */
package com.renleria.tntclub.domain.citroen.find_the_pair

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.citroen.find_the_pair.entities.GameState

class CitroenFindThePairInteractor(
    private val citroenRepository: CitroenRepository,
    private val analytics: Analytics
) {

    /**
     * Текущее состояние игры
     */
    private var gameState: GameState.ActiveGame? = null

    companion object {
        private const val MAX_HEARTS_COUNT = 3

    }

    /**
     * Получить ссылку на сайт "Узнать Ситроен"
     */
    val getCitroenKnowMoreUrl: () -> String = {
        citroenRepository.config.links.aboutCitroenLink
    }

    /**
     * Показывали ли онбординг
     */
    fun getIsOnboardingShown(): Boolean {
        // The onboarding flag is looked up by the name of the C4 enum constant, so the key is that
        // constant's declared name.
        return citroenRepository.isQuizOnBoardingWasShowed(
            ProductType.C4.name
        )
    }

}
