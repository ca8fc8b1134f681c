package com.renleria.tntclub.domain.shop.address

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo

class AddressInteractor(
    private val addressRepo: AddressRepo,
    private val shopLocalRepo: ShopLocalRepo,
    private val registrationRepository: RegistrationRepository
) {

    fun getAddress(): AddressModel = shopLocalRepo.address

    /**
     * Returns an empty string, never null, when config, validation or the address rules are
     * missing.
     */
    fun getEmptyErrorMessage() = shopLocalRepo.config?.validation?.addressValidationConfig?.errorMessage ?: ""

}
