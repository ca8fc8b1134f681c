/*
 * Builds the login URL for the external auth screen, swaps an auth code or a credential pair for a
 * PostPassMediaResponse, and stores the resulting token and profile. Each step is a Single, so
 * callers choose when it runs. Both auth paths write to registrationRepository which path was used
 * last, and storeTokenAndUserData also writes there. Config decides which URL variant is built and
 * supplies the agreement texts. storeCookiesTimestamp records a time that isCookiesChangeAllowed
 * later reads to open a 14-day window.
 */
package com.renleria.tntclub.screens.passmedialogin.domain

import com.renleria.repository.JsonMapper
import com.renleria.repository.passmedialogin.persist.PassMediaPersistWorker
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.passmedialogin.UserAuthRepository
import com.renleria.tntclub.domain.passmedialogin.models.PostPassMediaBody
import com.renleria.tntclub.domain.passmedialogin.models.PostPassMediaResponse
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.profile.models.UserProfileResponse
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.passmedialogin.views.model.UserData
import com.onesignal.OneSignal
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.Singles
import java.security.SecureRandom
import java.util.Calendar
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Response

class PassMediaInteractor(
    private val configRepository: ConfigRepository,
    private val registrationRepository: RegistrationRepository,
    private val profileRepository: ProfileRepository,
    private val userAuthRepository: UserAuthRepository,
    private val passMediaPersistWorker: PassMediaPersistWorker,
    private val jsonMapper: JsonMapper,
    private val schedulersProvider: SchedulersProvider
) {

    companion object {
        private const val endpointUrl = "https://pass.media"
    }

    /**
     * Lambda that inserts the mobile id as the did query parameter, with the platform fixed to
     * ANDROID.
     */
    private val fullLoginUrl = { mobileGid: String ->
        "$endpointUrl/cas/login?service=https://club.example/passmedia&did=$mobileGid&platform=ANDROID"
    }

    fun fetchGidUserData(url: String): Single<PostPassMediaResponse> {
        // Takes the text between "?code=" and "&scope", so "x?code=abc&scope=y" yields "abc"; if
        // either marker is absent, that cut keeps the whole remaining string.
        return userAuthRepository.getUserAuthData(url.substringAfter("?code=").substringBefore("&scope"))
            .map {
                authResponseGid(it)
            }
    }

    fun fetchUserData(dataPair: Pair<String, String>): Single<PostPassMediaResponse> {
        // The pair's second value is the body's first constructor argument and its first value the
        // second.
        val postPassMediaBodySingle = Single.just(PostPassMediaBody(dataPair.second, dataPair.first))
        // A missing session becomes an empty string, so the zip still emits.
        val dSessionSingle = Single.just(registrationRepository.dSession ?: "")
        return Singles.zip(
            postPassMediaBodySingle, dSessionSingle
        ).flatMap {
            // The zipped (body, session) pair is passed to authorize as is.
            userAuthRepository.passMediaAuthorize(it)
        }.map {
            authResponseNotGid(it)
        }
    }

    fun getFullUrl(): Single<String> {
        val mobileTokenSingle = Single.just(Unit)
            .observeOn(schedulersProvider.main)
            .map {
                OneSignal.getDeviceState()?.userId ?: ""
            }
        return mobileTokenSingle.map {
            loginUrl(it)
        }
    }

    fun isCookiesChangeAllowed(): Single<Boolean> {
        return Single.fromCallable {
            passMediaPersistWorker.readCookiesTimestamp()
        }.map {
            // Zero is read as "never stored", so a change is allowed.
            if (it == 0L) {
                true
            } else {
                val checkData = Date(System.currentTimeMillis())
                val lastData = Calendar.getInstance()
                lastData.time = Date(it)
                // Allowed only strictly after 14 days: stored at noon on day 0 and checked at noon
                // on day 14, after() is false.
                lastData.add(Calendar.DAY_OF_YEAR, 14)
                checkData.after(lastData.time)
            }
        }
    }

    fun sendThatUserSubscribed(token: String, checked: Boolean): Single<Boolean> {
        // Both requests must succeed; the result is the first request's Boolean, and the second's
        // Response is dropped.
        return Single.zip(
            registrationRepository.sendThatUserSubscribed(token),
            registrationRepository.sendSubscribedNews(checked, token),
            BiFunction<Boolean, Response<*>, Boolean> { t1, _ -> t1 }
        )
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
    }

    fun storeTokenAndUserData(userData: UserData) {
        // Fire-and-forget: the token is written before the profile, and onErrorComplete swallows a
        // failure in either, so the profile refresh in doOnComplete runs even after an error.
        Completable.fromAction {
            registrationRepository.putToken(userData.token)
        }
            .subscribeOn(schedulersProvider.io)
            .andThen(Completable.fromAction {
                profileRepository.writeUserProfile(UserProfileResponse().apply {
                    email = userData.email
                    passmediaId = userData.passmediaId
                })
            })
            .onErrorComplete()
            .doOnComplete {
                // The fetched profile is discarded, and an error is sent to RxJava's
                // missing-handler path.
                profileRepository.getUserResponse().subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
            }
            .subscribe()
    }

    fun getSubscribingAgreement(): String = configRepository.getConfig()?.authScreensText?.agreementScreenText ?: ""

    fun getSubscribingNewsAgreement(): String = configRepository.getConfig()?.authScreensText?.agreementScreenTextNews ?: ""

    fun getSubscribingSlogan(): String = configRepository.getConfig()?.authScreensText?.agreementScreenSlogan ?: ""

    private fun loginUrl(mobileTokenId: String): String {
        // A null or true passMediaInput builds the full login URL; only an explicit false takes
        // the other branch.
        return if (configRepository.getConfig().passMediaInput != false) {
            fullLoginUrl(mobileTokenId)
        } else {
            // GID auth url followed by 10 random lowercase letters
            val random = SecureRandom()
            val buffer = StringBuilder(10)
            for (i in 0 until 10) {
                buffer.append((random.nextInt(26) + 97).toChar())
            }
            configRepository.getConfig().gidAuthUrl + buffer.toString()
        }
    }

    fun storeCookiesTimestamp() {
        passMediaPersistWorker.putCookiesTimestamp()
    }

    private fun authResponseGid(response: Response<ResponseBody>): PostPassMediaResponse? {
        if (response.isSuccessful) {
            // The flag is set before the body is parsed, so an empty or unparseable body still
            // records the path; a failed response returns null and leaves the flag as it was.
            registrationRepository.putIsLastAuthGid(true)
            return response.body()?.charStream()?.readText()?.let { jsonMapper.mapFromJson<PostPassMediaResponse>(it) }
        }
        return null
    }

    private fun authResponseNotGid(response: Response<ResponseBody>): PostPassMediaResponse? {
        if (response.isSuccessful) {
            // Same as authResponseGid, except it marks the last login as not GID.
            registrationRepository.putIsLastAuthGid(false)
            return response.body()?.charStream()?.readText()?.let { jsonMapper.mapFromJson<PostPassMediaResponse>(it) }
        }
        return null
    }

}
