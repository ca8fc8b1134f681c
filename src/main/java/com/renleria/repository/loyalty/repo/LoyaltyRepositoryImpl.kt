/*
 * Serves loyalty data (offer details, signature, points with completed offers, categories,
 * available offers) from the API client and a local signature store. Almost every call first
 * resolves the user id through the profile repository and sends the API its SHA form from
 * SecurityUtils. The exception is getSuccessOffers, which fetches points with the registration
 * token before resolving the id. Each public chain ends with ioToMainSingle from the schedulers
 * provider. The categories and completed-offers requests are zipped with a signature refresh and
 * an MSISDN call. These are private helpers that reduce their results to Unit.
 */
package com.renleria.repository.loyalty.repo

import com.renleria.repository.exception.RetrofitException
import com.renleria.repository.loyalty.api.LoyaltyApiWorker
import com.renleria.repository.loyalty.persist.LoyaltyPersistWorker
import com.renleria.tntclub.common.SecurityUtils
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.loyalty.LoyaltyRepository
import com.renleria.tntclub.domain.loyalty.models.Category
import com.renleria.tntclub.domain.loyalty.models.Offer
import com.renleria.tntclub.domain.loyalty.models.OfferDetail
import com.renleria.tntclub.domain.loyalty.models.PaymentsModel
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Singleton

@Singleton
class LoyaltyRepositoryImpl(
        private val apiWorker: LoyaltyApiWorker,
        private val profileRepository: ProfileRepository,
        private val registrationRepository: RegistrationRepository,
        private val persistWorker: LoyaltyPersistWorker,
        private val securityUtils: SecurityUtils,
        private val schedulersProvider: SchedulersProvider
) : LoyaltyRepository {

    override fun getOfferDetail(offerId: Int): Single<OfferDetail> {
        return profileRepository.getUserId()
                .flatMap { userId -> apiWorker.getOfferDetail(securityUtils.convertToSha(userId), offerId) }
                .compose(schedulersProvider.ioToMainSingle())
    }

    override fun getSignature(): Single<String> {
        return profileRepository.getUserId()
                .flatMap { userId ->
                    // Saved signature first, falling back to the API (and saving its result)
                    val apiSignature = apiWorker.getSignature(securityUtils.convertToSha(userId))
                            .doOnSuccess { persistWorker.saveSignature(it) }
                    // If the stored read throws, or returns null (which fromCallable turns into an
                    // error), the API Single takes over. Its result is saved before being
                    // serialized to a JSON string.
                    Single.fromCallable(persistWorker::readSignature)
                            .onErrorResumeNext(apiSignature)
                            .map { Gson().toJson(it) }
                }
                .compose(schedulersProvider.ioToMainSingle())
    }

    override fun getSuccessOffers(): Single<PaymentsModel> {
        // A null token is sent as an empty string. Points are fetched first, so a points failure
        // stops the whole chain before the user id is even resolved.
        return apiWorker.getUserPoints(registrationRepository.token ?: "")
                .flatMap { points ->
                    profileRepository.getUserId()
                            .flatMap { userId ->
                                Singles.zip(
                                        apiWorker.getSuccessOffers(securityUtils.convertToSha(userId)),
                                        loadSignature(userId),
                                        sendMsisdn(userId)
                                ) { list, _, _ -> list }
                                        .map { list -> PaymentsModel(points, list) }
                            }
                }
                .compose(schedulersProvider.ioToMainSingle())
    }

    /**
     * The zip works the same way as in getSuccessOffers, but here the category list is the result
     * itself.
     */
    override fun getCategories(): Single<List<Category>> {
        return profileRepository.getUserId()
                .flatMap { userId ->
                    Singles.zip(
                            apiWorker.getCategories(securityUtils.convertToSha(userId)),
                            loadSignature(userId),
                            sendMsisdn(userId)
                    ) { list, _, _ -> list }
                }
                .compose(schedulersProvider.ioToMainSingle())
    }

    fun getAvailableOffers(categoryId: Int): Single<List<Offer>> {
        return profileRepository.getUserId()
                .flatMap { userId -> apiWorker.getAvailableOffers(securityUtils.convertToSha(userId), categoryId) }
                .compose(schedulersProvider.ioToMainSingle())
    }

    private fun sendMsisdn(userId: String): Single<Unit> {
        // The user id goes out both hashed and as given.
        return apiWorker.getMsisdn(securityUtils.convertToSha(userId), userId)
                .onErrorReturn {
                    // Only Retrofit failures without a response are ignored
                    if (it !is RetrofitException || it.response != null) throw it
                    ""
                }.map { Unit }
    }

    private fun loadSignature(userId: String): Single<Unit> {
        // Every error is turned into Unit, so a failed signature refresh never blocks categories
        // or offers. A successful refresh overwrites the stored signature that getSignature reads
        // first.
        return apiWorker.getSignature(securityUtils.convertToSha(userId))
                .doOnSuccess { persistWorker.saveSignature(it) }.map { Unit }.onErrorReturn { }
    }
}
