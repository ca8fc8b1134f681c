package com.renleria.repository.shop.address

import com.renleria.repository.shop.api.address.AddressApi
import com.renleria.tntclub.domain.shop.address.AddressRepo

/**
 * Address calls go through AddressApi, which needs an Authorization token on each call.
 */
class AddressRepoImpl(private val api: AddressApi) : AddressRepo
