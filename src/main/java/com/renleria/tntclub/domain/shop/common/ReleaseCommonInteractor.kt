/*
 * Holds values shared by release screens. Email and FIO are read on each access from the profile
 * and local shop storage, and the validation error messages come from the stored config. The three
 * temporary strings start empty and have private setters, so only code inside this class can
 * change them.
 */
package com.renleria.tntclub.domain.shop.common

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo

import javax.inject.Singleton

@Singleton
class ReleaseCommonInteractor(
    private val commonReleaseLocalRepository: CommonReleaseLocalRepository,
    private val shopLocalRepo: ShopLocalRepo,
    private val profileRepo: ProfileRepository,
) {
    val email: String
        get() = profileRepo.getUserProfile()?.email ?: ""

    val emailErrorString: String
        get() = shopLocalRepo.getConfig()?.validation?.emailValidationConfig?.errorMessage
            ?: ""


    val FIO: String
        get() = shopLocalRepo.getFIO() ?: ""

    val fioErrorString: String
        get() = shopLocalRepo.getConfig()?.validation?.fioValidationConfig?.errorMessage
            ?: ""

    var temporaryEmail = ""
        private set

    var temporaryFIO = ""
        private set

    var temporarySize = ""
        private set
}
