/*
 * Logout helper over three repositories: it exposes the session value, turns the configured logout
 * URL into a redirect URL, and forwards the cookie-timestamp calls.
 */
package com.renleria.tntclub.domain.profile.interactor

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository

import io.reactivex.Completable
import io.reactivex.Single

class LogOutInteractor(
    val registrationRepository: RegistrationRepository,
    val configRepository: ConfigRepository,
    val profileRepository: ProfileRepository
) {

    /**
     * Never null: a missing session becomes the empty string.
     */
    val diSession: String
        get() = registrationRepository.dSession.orEmpty()

    /**
     * Config is read anew on each call before the registration repository resolves the redirect.
     */
    fun getLogOutUrl(): Single<String> {
        val gidLogOutUrl = configRepository.config.gidLogOutUrl
        return registrationRepository.getGidLogOutRedirectUrl(gidLogOutUrl)
    }

    fun isCookiesChangeAllowed(): Single<Boolean> = profileRepository.isCookiesChangeAllowed()

    fun storeCookiesTimestamp(): Completable = profileRepository.storeCookiesTimestamp()

}
