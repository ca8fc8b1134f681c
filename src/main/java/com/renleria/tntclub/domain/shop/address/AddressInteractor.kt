package com.renleria.tntclub.domain.shop.address

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.requireToken

class AddressInteractor(
    private val addressRepo: AddressRepo,
    private val shopLocalRepo: ShopLocalRepo,
    private val registrationRepository: RegistrationRepository
) {

    fun getAddress(): AddressModel? = shopLocalRepo.getAddress()

    /**
     * Returns an empty string, never null, when config, validation or the address rules are
     * missing.
     */
    fun getEmptyErrorMessage() = shopLocalRepo.getConfig()?.validation?.addressValidationConfig?.errorMessage ?: ""

    /**
     * Adds the address on the server (edits it when it has an id) and keeps the server's copy as
     * the cached address.
     */
    suspend fun saveAddress(address: AddressModel) {
        val token = registrationRepository.requireToken()
        val saved = if (address.id == null) addressRepo.addAddress(token, address).await()
        else addressRepo.editAddress(token, address).await()
        shopLocalRepo.saveAddress(saved)
    }

    /** Removes the address on the server and forgets the cached one. */
    suspend fun removeAddress(id: Int) {
        addressRepo.removeAddress(registrationRepository.requireToken(), id).await()
        shopLocalRepo.saveAddress(null)
    }
}
