/*
 * Connects the promotion API to the stored registration token. Most calls start from
 * getTokenIfExists. With no usable token, the empty Maybe reaches flatMapSingle, which fails with
 * NoSuchElementException before any request is made. fetchData reads the token directly instead
 * and sends an empty string when it is null.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.api

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.live_cagozel.repository.model.CheckResponse
import com.renleria.tntclub.screens.live_cagozel.repository.model.QueryPhotoResponse
import com.renleria.tntclub.screens.live_cagozel.repository.model.SetWinnerModel
import com.renleria.tntclub.screens.live_cagozel.repository.model.SharedModel

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Singleton

import kotlin.Pair

@Singleton
class CagozelApiWorker(
        private val cagozelApi: CagozelApi,
        private val registrationRepository: RegistrationRepository
) {

    // Emits the stored token, or completes empty when it is missing or blank
    private fun getTokenIfExists(): Maybe<String> {
        // fromCallable defers the read, so the token is fetched on each subscription rather than
        // when the chain is built.
        return Maybe.fromCallable {
            registrationRepository.token ?: ""
        }.filter {
            !it.isBlank()
        }
    }

    fun checkCardUpdates(): Single<CheckResponse> {
        return getTokenIfExists().flatMapSingle {
            cagozelApi.getCheck(it)
        }
    }

    fun fetchData(
            type: String,
            from: Long? = null,
            size: Int? = null): Single<QueryPhotoResponse> {

        // A non-null from picks the endpoint that carries it. For example, fetchData("approved")
        // calls getPhotosByType with size left out.
        return if (from != null) {
            cagozelApi.getPhotosByTypeFrom(registrationRepository.token ?: "", type, from, size)
        } else {
            cagozelApi.getPhotosByType(registrationRepository.token ?: "", type, size)
        }
    }

    fun sendCardToCompetition(cardId: String): Single<Pair<Boolean, String>> {
        return getTokenIfExists().flatMapSingle {
            cagozelApi.postSetWinner(it, SetWinnerModel(cardId))
        }.map {
            // Only status 200 counts as success. A 201 or 400 yields false, still paired with
            // cardId so callers can tell which card it refers to.
            it.code()
        }.map {
            (it == RESPONSE_SET_WINNER_SUCCESS) to cardId
        }
    }

    fun setCardShared(id: String): Completable {
        return getTokenIfExists()
                .flatMapSingle {
                    cagozelApi.postShared(it, SharedModel(id))
                }
                .ignoreElement()
                .onErrorComplete()
    }

    companion object {
        private const val RESPONSE_SET_WINNER_SUCCESS = 200
    }
}
