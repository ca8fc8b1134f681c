/*
 * Fetches the premier model through the API worker and caches each successful result through the
 * persist worker, then serves that cache and the stored token. Setting the email needs a non-blank
 * token, and it pairs the server response with whatever model is cached when the response arrives.
 * All three collaborators are lateinit and must be assigned before any method is called, or an
 * UninitializedPropertyAccessException is thrown.
 */
package com.renleria.repository.live_tntpremier.repository

import com.renleria.repository.live_tntpremier.workers.TntPremierApiWorker
import com.renleria.repository.live_tntpremier.workers.TntPremierPersistWorker
import com.renleria.tntclub.domain.live_tntpremier.models.GetPremierModelResponse
import com.renleria.tntclub.domain.live_tntpremier.repository.TntPremierRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository

import io.reactivex.Single
import io.reactivex.functions.Function

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody

import retrofit2.Response

class TntPremierRepositoryImpl : TntPremierRepository {

    lateinit var registrationRepository: RegistrationRepository

    lateinit var tntPremierApiWorker: TntPremierApiWorker

    lateinit var tntPremierPersistWorker: TntPremierPersistWorker

    override fun getPremierModel(): Single<GetPremierModelResponse> {
        return tntPremierApiWorker
                .getPremierModel()
                .doOnSuccess {
                    tntPremierPersistWorker.saveGetModelResponse(it)
                }
    }

    /**
     * The token comes from the API worker's registration repository, not from this class's own
     * field. A blank or missing token throws right away, before any Single is returned.
     */
    override fun setUserEmail(email: String): Single<Pair<Response<ResponseBody>, GetPremierModelResponse>> {
        val apiWorker = tntPremierApiWorker
        val userToken = apiWorker.registrationRepository.token.orEmpty()
        val request = when (userToken.isBlank()) {
            true -> throw IllegalArgumentException("User is not logged in!")
            false -> apiWorker.tntPremierApi.putPremierEmailSet(userToken, email)
        }
        // For example, an error whose cause has the message closed becomes a 409 response with an
        // empty body. An error with no cause compares an empty string instead, so the Single fails
        // with Unknown error.
        return request
                .onErrorResumeNext(Function<Throwable, Single<Response<ResponseBody>>> { error ->
                    // A "closed" cause is treated as a conflict response
                    if (error.cause?.message.orEmpty() != "closed") {
                        throw IllegalArgumentException("Unknown error")
                    }
                    Single.just(Response.error(409, ResponseBody.create("".toMediaTypeOrNull(), "")))
                })
                .map { response ->
                    response to tntPremierPersistWorker.cachedModelResponse
                }
    }

    override fun getCachedPremierModel(): Single<GetPremierModelResponse> {
        // The cached value is read when this method is called, not when the Single is subscribed.
        return Single.just(tntPremierPersistWorker.cachedModelResponse)
    }

    /**
     * Returns an empty string when no token is stored.
     */
    override fun getToken(): String = registrationRepository.token.orEmpty()
}
