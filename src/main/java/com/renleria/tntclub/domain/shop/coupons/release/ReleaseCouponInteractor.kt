package com.renleria.tntclub.domain.shop.coupons.release

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.coupons.CouponsRepo
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository

class ReleaseCouponInteractor(private val shopRepository: ShopRepository,
                              private val shopLocalRepo: ShopLocalRepo,
                              private val couponsRepo: CouponsRepo,
                              private val registrationRepository: RegistrationRepository,
                              private val profileRepo: ProfileRepository) {

    fun getEmailErrorString(): String {
        // A missing config, validation block or email config gives an empty string, never null, so
        // callers can show it directly.
        return shopLocalRepo.getConfig()?.validation?.emailValidationConfig?.errorMessage ?: ""
    }

    fun getEmail(): String? {
        return profileRepo.userProfile?.email
    }

    fun getFioErrorString(): String {
        return shopLocalRepo.getConfig()?.validation?.fioValidationConfig?.errorMessage ?: ""
    }

    fun getFio(): String? {
        // Read from the shop's local store rather than the user profile, unlike the email.
        return shopLocalRepo.getFIO()
    }
}
