/*
 * Holds the Citroen and registration repositories for main-screen logic; the class has no body or
 * methods.
 */
package com.renleria.tntclub.domain.citroen.main

import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository

class CitroenMainUseCaseImpl(
    private val repository: CitroenRepository,
    private val registrationRepository: RegistrationRepository

)
