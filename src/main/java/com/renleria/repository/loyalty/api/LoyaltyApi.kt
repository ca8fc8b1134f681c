/*
 * Declares the Retrofit endpoints of the loyalty service. Each endpoint puts the device id in the
 * URL path and asks for JSON through an Accept header. Each call returns an RxJava Single that
 * emits the decoded body once, and LoyaltyApiWorker forwards to these methods.
 */
package com.renleria.repository.loyalty.api

import com.renleria.tntclub.domain.loyalty.models.Category
import com.renleria.tntclub.domain.loyalty.models.MsisdnRequest
import com.renleria.tntclub.domain.loyalty.models.Offer
import com.renleria.tntclub.domain.loyalty.models.OfferDetail
import com.renleria.tntclub.domain.loyalty.models.SuccessOffer
import com.renleria.tntclub.domain.loyalty.models.signatures.Signature
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyApi {

    /**
     * The msisdn request is sent as the PUT body, and the reply is read as a plain string.
     */
    @PUT("msisdn/{device_id}")
    @Headers("Accept: application/json")
    fun getMsisdn(@Path("device_id") deviceId: String?, @Body msisdn: MsisdnRequest): Single<String>

    /**
     * Retrofit omits a query parameter whose value is null, so null start and end send the request
     * with no time range.
     */
    @GET("success_offers/{device_id}")
    @Headers("Accept: application/json")
    fun getSuccessOffers(
        @Path("device_id") deviceId: String?,
        @Query("start") startTime: Long?,
        @Query("end") endTime: Long?
    ): Single<List<SuccessOffer>>

    /**
     * Because categoryId is a non-null Int, category_id is always present in the query.
     */
    @GET("available_offers/{device_id}")
    @Headers("Accept: application/json")
    fun getAvailableOffers(@Path("device_id") deviceId: String?, @Query("category_id") categoryId: Int): Single<List<Offer>>

    @GET("offers_categories/{device_id}")
    @Headers("Accept: application/json")
    fun getCategories(@Path("device_id") deviceId: String?): Single<List<Category>>

    /**
     * The offer id travels as the id query parameter, not in the path.
     */
    @GET("offer_details/{device_id}")
    @Headers("Accept: application/json")
    fun getOfferDetail(@Path("device_id") deviceId: String?, @Query("id") offerId: Int): Single<OfferDetail>

    @GET("signatures/{device_id}")
    @Headers("Accept: application/json")
    fun getSignatures(@Path("device_id") deviceId: String?): Single<Signature>
}
