package com.renleria.tntclub.domain.shop.address

import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import kotlinx.coroutines.Deferred

/**
 * The user's delivery address on the server; every call needs the auth token.
 */
interface AddressRepo {
    /** Null when the user has no address yet. */
    suspend fun getAddress(token: String): Deferred<AddressModel?>

    suspend fun addAddress(token: String, address: AddressModel): Deferred<AddressModel>

    suspend fun editAddress(token: String, address: AddressModel): Deferred<AddressModel>

    suspend fun removeAddress(token: String, id: Int): Deferred<Unit>
}
