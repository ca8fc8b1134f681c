/*
 * Implements the registration repository by pairing a network worker with a preferences worker:
 * getters read the persisted token, session and flags, while network calls send the stored
 * dSession. registerSync saves the returned session and getAuthTokenSync saves the fetched token,
 * so later reads of token and dSession see those values. doLogout clears only the token.
 */
package com.renleria.repository.registration

import com.renleria.tntclub.domain.entity.Token
import com.renleria.tntclub.domain.repository.RegistrationRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response

@Singleton
class RegistrationRepositoryImpl(
    private val registrationApiWorker: RegistrationApiWorker,
    private val registrationPersistWorker: RegistrationPrefsWorker) : RegistrationRepository {

    override val token: String?
        get() = registrationPersistWorker.getToken()

    override val isLastAuthGid: Boolean
        get() = registrationPersistWorker.isLastAuthGid

    override val askForPhoneState: Boolean
        get() = registrationPersistWorker.askForPhoneState

    override val dSession: String?
        get() = registrationPersistWorker.getdSession()

    override fun hasToken(): Boolean {
        val token = registrationPersistWorker.getToken()
        // A whitespace-only token counts as absent, for example "  " trims to empty and gives
        // false.
        return token != null && !token.trim().isEmpty()
    }

    override fun hasDSession(): Boolean {
        val dSession = registrationPersistWorker.getdSession()
        // Unlike hasToken there is no trim, so a whitespace-only session counts as present.
        return dSession != null && !dSession.isEmpty()
    }

    override fun putToken(token: String) {
        registrationPersistWorker.putToken(token)
    }

    override fun putIsLastAuthGid(isLastAuthGid: Boolean) {
        registrationPersistWorker.putIsLastAuthGid(isLastAuthGid)
    }

    override fun registerSync(): Completable {
        // The session is read from storage once, when this method runs; each emitted response
        // overwrites the stored session, and the items are then dropped so callers only see
        // completion or an error.
        return registrationApiWorker.registerSync(dSession)
            .doOnNext { registerResponse ->
                registrationPersistWorker.putDSession(registerResponse.getdSession())
            }
            .flatMapCompletable { Completable.complete() }
    }

    /**
     * Unlike registerSync, this sets its own schedulers: the request runs on io and the result
     * arrives on the main thread.
     */
    override fun update(): Completable {
        return registrationApiWorker.update(dSession)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { Completable.complete() }
    }

    override fun sendSubscribedNews(isSubscribed: Boolean, token: String): Single<Response<ResponseBody>> =
        registrationApiWorker.sendSubscribedNews(isSubscribed, token)

    override fun sendThatUserSubscribed(token: String): Single<Boolean> =
        registrationApiWorker.sendThatUserSubscribed(token).map { it.isSuccessful }


    override fun getAuthTokenSync(): Observable<Token> {
        return registrationApiWorker.getFirebaseToken(dSession)
            .doOnNext {
                // The token is stored before mapping, so hasToken and token already reflect it
                // when the Token reaches subscribers.
                registrationPersistWorker.putToken(it.token)
            }
            .map {
                Token(it.token, it.isValidDid)
            }
    }

    override fun doLogout() {
        // The dSession and isLastAuthGid values stay stored.
        registrationPersistWorker.putToken(null)
    }

    override fun getGidLogOutRedirectUrl(logOutUrl: String): Single<String> {
        // A null logout URL becomes an empty string instead of failing the Single.
        return registrationApiWorker.getGidLogOutRedirectUrl(logOutUrl, dSession)
            .map { logOutResp -> logOutResp.logOutUrl ?: "" }
    }
}
