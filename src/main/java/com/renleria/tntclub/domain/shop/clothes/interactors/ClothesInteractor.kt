/*
 * Holds the clothes, shop, profile and registration repositories as constructor properties and
 * declares no members of its own.
 */
package com.renleria.tntclub.domain.shop.clothes.interactors

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.clothes.repository.ClothesLocalRepo
import com.renleria.tntclub.domain.shop.clothes.repository.ClothesRepo
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository

/**
 * All six dependencies are private and have no accessors, so only code inside this class can reach
 * them.
 */
class ClothesInteractor(
    private val clothesRepo: ClothesRepo,
    private val clothesLocalRepo: ClothesLocalRepo,
    private val profileRepo: ProfileRepository,
    private val shopLocalRepo: ShopLocalRepo,
    private val shopRepository: ShopRepository,
    private val registrationRepository: RegistrationRepository,
)
