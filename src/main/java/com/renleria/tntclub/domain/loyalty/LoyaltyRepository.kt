package com.renleria.tntclub.domain.loyalty

import com.renleria.tntclub.domain.loyalty.models.Category
import com.renleria.tntclub.domain.loyalty.models.OfferDetail
import com.renleria.tntclub.domain.loyalty.models.PaymentsModel
import io.reactivex.Single

/** The cashback loyalty service: its categories, offers, the user's payments and its signature. */
interface LoyaltyRepository {
    fun getOfferDetail(offerId: Int): Single<OfferDetail>
    fun getSignature(): Single<String>
    fun getSuccessOffers(): Single<PaymentsModel>
    fun getCategories(): Single<List<Category>>
}
