/*
 * Answers OkHttp authentication failures by fetching a token synchronously from the registration
 * repository and retrying the failed request with that token as its Authorization header. If
 * fetching fails with a 404 response, it either logs out directly or first registers again and
 * then logs out. Returning null makes OkHttp give up and pass the original response through.
 */
package com.renleria.tntclub.base.repository.api

import com.renleria.repository.exception.RetrofitException
import com.renleria.repository.registration.models.TokenResponse
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.profile.LogoutHandler
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.entity.Token
import com.renleria.tntclub.domain.repository.RegistrationRepository
import io.reactivex.observers.DisposableCompletableObserver
import javax.inject.Inject
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import toothpick.Toothpick

class Authenticator : okhttp3.Authenticator {

    @Inject
    lateinit var repository: RegistrationRepository
    @Inject
    lateinit var configRepository: ConfigRepository
    @Inject
    lateinit var logoutHandler: LogoutHandler

    /**
     * Synchronized, so concurrent authentication attempts on this instance run one at a time.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Dependencies are injected from the app scope on every call, so the lateinit fields are
        // set before the config check reads them.
        Toothpick.inject(this, TntApp.getAppScope())
        if (configRepository.config == null)
            return null
        var token: String? = null
        try {
            token = repository.getAuthTokenSync().blockingFirst().token
            // An empty token counts as none, so no retry request is built.
            if (token?.length == 0) {
                token = null
            }
        } catch (throwable: Throwable) {
            refreshError(throwable)
        }

        return if (token != null) {
            response.request.newBuilder()
                    .header("Authorization", token)
                    .build()
        } else {
            null
        }
    }

    private fun refreshError(throwable: Throwable?) {

        if (throwable !is RetrofitException)
            return

        if (throwable.response == null || throwable.response.code() != 404) {
            return
        }

        val tokenResponse: TokenResponse? =
                try {
                    throwable.getErrorBodyAs(TokenResponse::class.java)
                } catch (e: Exception) { null }

        // A missing or unparseable error body, or one whose isValidDid is true, leads straight to
        // logout. Otherwise the app registers again, and logout runs whether that succeeds or
        // fails.
        if (tokenResponse == null || tokenResponse.isValidDid) {
            logoutHandler.doLogout()
            return
        }

        repository.registerSync().subscribe(object : DisposableCompletableObserver() {
            override fun onComplete() {
                logoutHandler.doLogout()
            }

            override fun onError(e: Throwable) {
                logoutHandler.doLogout()
            }
        })

    }
}
