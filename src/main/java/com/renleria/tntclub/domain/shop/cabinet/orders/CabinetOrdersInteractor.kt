package com.renleria.tntclub.domain.shop.cabinet.orders

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.cabinet.CabinetRepo
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository

class CabinetOrdersInteractor(
    private val shopRepository: ShopRepository,
    private val cabinetRepo: CabinetRepo,
    private val localRepo: ShopLocalRepo,
    private val registrationRepository: RegistrationRepository,
    private val profileRepo: ProfileRepository
)
