/*
 * Holds the onboarding use cases: it records that onboarding was shown, and picks the config menu
 * entry to open afterwards.
 */
package com.renleria.tntclub.onboarding.domain

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.onboarding.data.OnBoardingRepository

class OnBoardingInteractor(
    private val repository: OnBoardingRepository,
    private val configRepository: ConfigRepository
) {
    fun onBoardingShowed(){
        repository.saveFirstLaunch()
    }

    fun getConfigMenu(): Menu {
        // Looks up the config's menu using the repository's default item as the key.
        return configRepository.getConfig().menu[configRepository.getDefaultItem()]
    }

}
