/*
 * Exposes read-only values for a clothes release screen: the loading data from ClothesRepo, the
 * user's email, the fio value from local shop storage, and validation error messages from the
 * stored shop config. Every getter is recomputed on each read, so it reflects the current profile
 * and config. Absent values come back as empty strings rather than null.
 */
package com.renleria.tntclub.domain.shop.clothes.interactors

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.address.AddressRepo
import com.renleria.tntclub.domain.shop.clothes.repository.ClothesLocalRepo
import com.renleria.tntclub.domain.shop.clothes.repository.ClothesRepo
import com.renleria.tntclub.domain.shop.common.CommonReleaseLocalRepository
import com.renleria.tntclub.domain.shop.common.ReleaseCommonInteractor
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository

import kotlin.Pair

class ClothesReleaseInteractor(
    private val repo: ClothesRepo,
    private val clothesLocalRepo: ClothesLocalRepo,
    private val shopLocalRepo: ShopLocalRepo,
    private val addressRepo: AddressRepo,
    private val registrationRepository: RegistrationRepository,
    private val shopRepository: ShopRepository,
    private val profileRepo: ProfileRepository,
    private val commonReleaseLocalRepository: CommonReleaseLocalRepository,
    private val releaseCommonInteractor: ReleaseCommonInteractor
) {

    /**
     * Passed straight through from ClothesRepo on every read; nothing here caches it.
     */
    val dataForLoading: Pair<Int, Int>
        get() = repo.dataForLoading

    val email: String
        get() = profileRepo.getUserProfile()?.email ?: ""

    /**
     * Empty when no config has been stored yet or when any link in the validation chain is null.
     */
    val emailErrorString: String
        get() = shopLocalRepo.getConfig()?.validation?.emailValidationConfig?.errorMessage
            ?: ""


    /**
     * Empty when ShopLocalRepo has no stored fio value.
     */
    val fio: String
        get() = shopLocalRepo.getFIO() ?: ""

    val fioErrorString: String
        get() = shopLocalRepo.getConfig()?.validation?.fioValidationConfig?.errorMessage
            ?: ""

}
