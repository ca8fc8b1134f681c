package com.renleria.tntclub.domain.shop.invites.release

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.invites.InviteRepo
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository

class ReleaseInviteInteractor(private val shopLocalRepo: ShopLocalRepo,
                              private val inviteRepo: InviteRepo,
                              private val shopRepository: ShopRepository,
                              private val registrationRepository: RegistrationRepository,
                              private val profileRepo: ProfileRepository) {

    /**
     * Starts as an empty list and a zero count; both are private, so only this class can change
     * them.
     */
    private var filmingDates: List<Any> = listOf()
    private var availableBuyingCount: Int = 0

    fun getEmailErrorString(): String {
        return shopLocalRepo.getConfig()?.validation?.emailValidationConfig?.errorMessage ?: ""
    }

    fun getEmail(): String? {
        // Null when no profile is loaded or the profile has no email.
        return profileRepo.userProfile?.email
    }

    fun getFioErrorString(): String {
        // An absent config or FIO rule yields an empty string instead of null.
        return shopLocalRepo.getConfig()?.validation?.fioValidationConfig?.errorMessage ?: ""
    }

    fun getFio(): String? {
        return shopLocalRepo.getFIO()
    }

}
