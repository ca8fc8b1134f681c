/*
 * Toothpick-injected use case that, when invoked, reports authorization as true exactly when the
 * registration repository has a token.
 */
package com.renleria.tntclub.domain.auth

import com.renleria.tntclub.domain.repository.RegistrationRepository
import toothpick.InjectConstructor

@InjectConstructor
class IsUserAuthInteractor(
    private val registrationRepository: RegistrationRepository
) {
    operator fun invoke(): Boolean {
        return registrationRepository.hasToken()
    }
}
