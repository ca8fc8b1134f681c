/*
 * Wraps MegafonApi so that every call subscribes on the io scheduler and delivers on the Android
 * main thread. Each property read and each function call builds a new Single, so nothing is cached
 * and every subscription sends its own request. The token is read when a call is built, not when
 * it is subscribed.
 */
package com.renleria.tntclub.screens.megafon.api

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.megafon.api.models.MegafonDialogTitles
import com.renleria.tntclub.screens.megafon.api.models.MegafonHero
import com.renleria.tntclub.screens.megafon.api.models.MegafonLandingResponse
import com.renleria.tntclub.screens.megafon.api.models.MegafonMusicResponse
import com.renleria.tntclub.screens.megafon.api.models.MegafonQuestionareResponse
import com.renleria.tntclub.screens.megafon.api.models.MegafonVideoCategoryResponse
import com.renleria.tntclub.screens.megafon.api.models.MegafonVideoResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

/**
 * The partner landing's requests, run on io and answered on the main thread; the user's token
 * goes with the requests that depend on who asks.
 */
@Singleton
class MegafonApiWorker(
    private val megafonApi: MegafonApi,
    private val registrationRepository: RegistrationRepository
) {

    /**
     * This is a getter, not a stored value, so each read gives a fresh Single.
     */
    val landing: Single<MegafonLandingResponse>
        get() = megafonApi.getLanding().onMain()

    val music: Single<MegafonMusicResponse>
        get() = megafonApi.getMusic().onMain()

    /**
     * The token is taken at the moment this property is read.
     */
    val questionare: Single<MegafonQuestionareResponse>
        get() = megafonApi.getQuestionare(token()).onMain()

    val heroes: Single<List<MegafonHero>>
        get() = megafonApi.getHeroes().onMain()

    val dialogTitles: Single<MegafonDialogTitles>
        get() = megafonApi.getDialogTitles().onMain()

    fun getVideo(): Single<MegafonVideoResponse> = megafonApi.getVideo(token()).onMain()

    /**
     * Concerts and realities share one endpoint; only the fixed category string differs.
     */
    fun getConcerts(): Single<MegafonVideoCategoryResponse> = megafonApi.getVideoCategory(token(), "concert").onMain()

    fun getRealities(): Single<MegafonVideoCategoryResponse> = megafonApi.getVideoCategory(token(), "reality").onMain()

    /**
     * Uses the same threading as onMain, written out here because onMain is defined only for
     * Single.
     */
    fun askQuestion(question: String, heroId: String): Completable =
        megafonApi.ask(token(), heroId, question)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A missing token becomes an empty string, so the request still goes out with an empty
     * Authorization header instead of failing here.
     */
    private fun token(): String = registrationRepository.token ?: ""

    /**
     * subscribeOn runs the HTTP call on io, and observeOn delivers both results and errors on the
     * main thread.
     */
    private fun <T> Single<T>.onMain(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
