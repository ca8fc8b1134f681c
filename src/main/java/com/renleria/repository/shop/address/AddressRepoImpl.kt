/*
 * Wraps AddressApi's calls in ioAsync so each returns a Deferred with the address result. Reading
 * uses the raw response instead of await, which lets an empty body come back as null while an
 * error status still throws HttpException.
 */
package com.renleria.repository.shop.address

import com.renleria.repository.shop.api.address.AddressApi
import com.renleria.repository.shop.api.address.models.RemoveAddressRequest
import com.renleria.repository.shop.extensions.ioAsync
import com.renleria.tntclub.domain.shop.address.AddressRepo
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import kotlinx.coroutines.Deferred
import retrofit2.await
import retrofit2.awaitResponse

class AddressRepoImpl(private val api: AddressApi) : AddressRepo {

    /** An empty reply (no content) means no address. */
    override suspend fun getAddress(token: String): Deferred<AddressModel?> =
            ioAsync {
                val response = api.getAddress(token).awaitResponse()
                // Without this check, an error status would read as having no address.
                if (!response.isSuccessful) throw retrofit2.HttpException(response)
                response.body()
            }

    override suspend fun addAddress(token: String, address: AddressModel): Deferred<AddressModel> =
            ioAsync { api.addAddress(token, address).await() }

    override suspend fun editAddress(token: String, address: AddressModel): Deferred<AddressModel> =
            ioAsync { api.editAddress(token, address).await() }

    override suspend fun removeAddress(token: String, id: Int): Deferred<Unit> =
            ioAsync { api.removeAddress(token, RemoveAddressRequest(id)).await(); Unit }
}
