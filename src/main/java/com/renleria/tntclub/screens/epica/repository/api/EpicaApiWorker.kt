/*
 * Wraps the EpicaApi calls with the headers and credentials they need and sets their threading.
 * Each request subscribes on the IO scheduler and delivers its result on the Android main thread.
 * The session and token are read from RegistrationRepository when each method is called and the
 * stream is built, not when it is subscribed, so a stream built before login carries the old
 * values.
 */
package com.renleria.tntclub.screens.epica.repository.api

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.epica.repository.model.EpicaConfigResponse
import com.renleria.tntclub.screens.epica.repository.model.EpicaResult
import com.renleria.tntclub.screens.epica.repository.model.EpicaVoteOptions

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

@Singleton
class EpicaApiWorker(
    private val registrationRepository: RegistrationRepository,
    private val api: EpicaApi
) {

    fun getMainPage(): Single<EpicaConfigResponse> {
        return api.getMainPage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other calls, the token is passed through unchanged, so a null token sends no
     * Authorization header.
     */
    fun getVotingOptions(votingName: String): Single<EpicaVoteOptions> {
        return api.getVotingResponse(
            votingName,
            "application/json",
            "application/json",
            registrationRepository.dSession ?: "",
            registrationRepository.token
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null token is replaced by an empty string, and the Completable only completes or errors.
     */
    fun doVote(optionId: Long): Completable {
        return api.doVote(registrationRepository.token ?: "", optionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null session or token is replaced by an empty string before the request is built.
     */
    fun getEpicaResult(votingId: Long): Single<EpicaResult> {
        return api.getEpicaResult(
            "application/json",
            "application/json",
            registrationRepository.dSession ?: "",
            registrationRepository.token ?: "",
            votingId
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
