/*
 * Retrofit endpoints for the user's delivery address under api/pay-reverse, each sending the token
 * as the Authorization header. Add and edit post the whole AddressModel and get it back. Removal
 * posts only the id and returns a raw body.
 */
package com.renleria.repository.shop.api.address

import com.renleria.repository.shop.api.address.models.RemoveAddressRequest
import com.renleria.tntclub.domain.shop.address.entities.AddressModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AddressApi {

    @POST("api/pay-reverse/add-address")
    fun addAddress(@Header("Authorization") token: String,
                   @Body addressModel: AddressModel): Call<AddressModel>

    /**
     * The reply may have no content, which AddressRepoImpl reads as null.
     */
    @GET("api/pay-reverse/get-address")
    fun getAddress(@Header("Authorization") token: String): Call<AddressModel>

    @POST("api/pay-reverse/edit-address")
    fun editAddress(@Header("Authorization") token: String,
                   @Body addressModel: AddressModel): Call<AddressModel>

    @POST("api/pay-reverse/remove-address")
    fun removeAddress(@Header("Authorization") token: String,
                      @Body removeAddressRequest: RemoveAddressRequest): Call<ResponseBody>

}
