/*
 * Contract for the token and registration flow: fetching, storing and checking the token,
 * registering, session state, news subscription calls and logout, mixing RxJava streams with plain
 * synchronous getters and setters.
 */
package com.renleria.tntclub.domain.repository

import com.renleria.tntclub.domain.entity.Token
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface RegistrationRepository {

    fun getAuthTokenSync(): Observable<Token>

    fun registerSync(): Completable

    fun update(): Completable

    val dSession: String?

    fun hasDSession(): Boolean

    fun putToken(token: String)

    fun hasToken(): Boolean

    val token: String?

    val isLastAuthGid: Boolean

    fun putIsLastAuthGid(isLastAuthGid: Boolean)

    /**
     * Returns the raw Retrofit Response, so callers get the HTTP status and body themselves
     * instead of an error signal.
     */
    fun sendSubscribedNews(isSubscribed: Boolean, token: String): Single<Response<ResponseBody>>

    fun sendThatUserSubscribed(token: String): Single<Boolean>

    val askForPhoneState: Boolean

    fun getGidLogOutRedirectUrl(logOutUrl: String): Single<String>

    fun doLogout()
}
