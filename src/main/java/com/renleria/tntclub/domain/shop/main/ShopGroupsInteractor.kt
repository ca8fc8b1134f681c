package com.renleria.tntclub.domain.shop.main

import com.renleria.tntclub.domain.repository.RegistrationRepository

/**
 * Takes its repositories at construction and declares no operations of its own.
 */
class ShopGroupsInteractor(private val localRepo: ShopLocalRepo,
                           private val shopRepository: ShopRepository,
                           private val registrationRepository: RegistrationRepository) {
}
