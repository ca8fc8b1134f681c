/*
 * Logs out by clearing session state in the profile, registration and voting repositories and
 * dropping the promo voting cache. It then sends the user to the main screen for the configured
 * default menu item.
 */
package com.renleria.tntclub.base.profile

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.voting.VotingRepository
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.promo_voting.repository.PromoVotingRepository

class LogoutHandlerKt(
    private val profileRepository: ProfileRepository,
    private val registrationRepository: RegistrationRepository,
    private val votingRepository: VotingRepository,
    private val promoVotingRepository: PromoVotingRepository,
    private val configRepository: ConfigRepository,
    private val tntNavigator: TntNavigator
) : LogoutHandler {

    override fun doLogout() {
        profileRepository.doLogout()

        registrationRepository.doLogout()

        votingRepository.doLogout()
        promoVotingRepository.clearCache()

        val menuItem = configRepository.defaultItem
        // Navigation happens only when a menu exists for the default item; otherwise the
        // repositories are cleared but the current screen stays.
        configRepository.getMenuForItem(menuItem)?.let { tntNavigator.openMainActivityDefaultScreen(it) }
    }

}
