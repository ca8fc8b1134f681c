package com.renleria.tntclub.domain.shop.main

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository

/**
 * Takes shop, registration and profile repositories at construction; declares no operations.
 */
class ShopMainInteractor(private val shopRepository: ShopRepository,
                         private val shopLocalRepo: ShopLocalRepo,
                         private val registrationRepository: RegistrationRepository,
                         private val profileRepository: ProfileRepository) {
}
