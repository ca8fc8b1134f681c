/*
 * Gives callers one entry point for the loyalty calls. Points requests go to PayReverseApi, and
 * every other request goes to LoyaltyApi. Each method returns the Single it gets back unchanged,
 * and only getMsisdn and getSuccessOffers shape their arguments first.
 */
package com.renleria.repository.loyalty.api

import com.renleria.tntclub.domain.loyalty.models.Category
import com.renleria.tntclub.domain.loyalty.models.MsisdnRequest
import com.renleria.tntclub.domain.loyalty.models.Offer
import com.renleria.tntclub.domain.loyalty.models.OfferDetail
import com.renleria.tntclub.domain.loyalty.models.SuccessOffer
import com.renleria.tntclub.domain.loyalty.models.signatures.Signature
import io.reactivex.Single

class LoyaltyApiWorker(
    private val api: LoyaltyApi,
    private val payReverseApi: PayReverseApi
) {

    fun getMsisdn(deviceId: String?, userId: String): Single<String> {
        // Wraps the user id in a MsisdnRequest, which becomes the PUT body.
        return api.getMsisdn(deviceId, MsisdnRequest(userId))
    }

    fun getSuccessOffers(deviceId: String?): Single<List<SuccessOffer>> {
        // Passing null for both bounds leaves the time range out of the query, so no date filter
        // is sent.
        return api.getSuccessOffers(deviceId, null, null)
    }

    fun getAvailableOffers(deviceId: String?, id: Int): Single<List<Offer>> {
        return api.getAvailableOffers(deviceId, id)
    }

    fun getCategories(deviceId: String?): Single<List<Category>> {
        return api.getCategories(deviceId)
    }

    fun getOfferDetail(deviceId: String?, id: Int): Single<OfferDetail> {
        return api.getOfferDetail(deviceId, id)
    }

    fun getSignature(deviceId: String?): Single<Signature> {
        return api.getSignatures(deviceId)
    }

    fun getUserPoints(token: String?): Single<String> {
        // The token goes out as the Authorization header exactly as given, with no prefix added
        // here.
        return payReverseApi.getPoints(token)
    }
}
