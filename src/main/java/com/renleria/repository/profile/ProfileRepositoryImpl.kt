/*
 * Serves profile data by routing each call either to the remote API worker or to local storage,
 * and keeps the two in step by writing fetched user IDs and user responses into storage. A
 * separate stored timestamp limits how often cookies may change. Some Rx methods subscribe on the
 * IO scheduler and deliver on the main thread, while the others run on whatever scheduler the
 * caller sets.
 */
package com.renleria.repository.profile

import com.renleria.repository.passmedialogin.persist.PassMediaPersistWorker
import com.renleria.repository.profile.api.ProfileApiWorker
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.profile.models.CitySuggestion
import com.renleria.tntclub.domain.profile.models.EditProfileBody
import com.renleria.tntclub.domain.profile.models.ProfileResponse
import com.renleria.tntclub.domain.profile.models.UserProfileResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import javax.inject.Singleton

import okhttp3.ResponseBody

@Singleton
class ProfileRepositoryImpl(
        private val passMediaPersistWorker: PassMediaPersistWorker,
        private val profileApiWorker: ProfileApiWorker,
        private val profilePersistWorker: ProfilePersistWorker
) : ProfileRepository {

    // Allowed when no timestamp is stored or 14 days have passed since it
    override fun isCookiesChangeAllowed(): Single<Boolean> {

        // The timestamp is read only on subscription, not when the method is called.
        return Single.fromCallable { passMediaPersistWorker.readCookiesTimestamp() }
                .map {
                    // A zero value is taken to mean no timestamp was stored.
                    if (it == 0.toLong()) {
                        true
                    } else {
                        val now = Date(System.currentTimeMillis())
                        val cal = Calendar.getInstance()
                        cal.time = Date(it)
                        // Fourteen days are added in the default calendar and time zone. Because
                        // after is strict, a timestamp exactly 14 days old still gives false and
                        // one a millisecond older gives true.
                        cal.add(Calendar.DAY_OF_YEAR, 14)

                        val sauna = cal.time

                        now.after(sauna)
                    }
                }
    }

    /**
     * Nothing is written until the Completable is subscribed, and the stored value then restarts
     * the 14-day window checked above.
     */
    override fun storeCookiesTimestamp(): Completable {
        return Completable.fromAction {
            passMediaPersistWorker.putCookiesTimestamp()
        }
    }

    override fun logout(): Observable<ResponseBody> {
        return profileApiWorker.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun cacheProfile(profile: ProfileResponse) {
        profilePersistWorker.cacheProfile(profile)
    }

    override fun getCitySuggestion(prefix: String): Observable<List<CitySuggestion>> {
        return profileApiWorker.getCitySuggestion(prefix)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike logout, no schedulers are set here, so the request runs on the subscriber's thread.
     */
    override fun deleteAvatar(): Single<ResponseBody> {
        return profileApiWorker.deleteAvatar()
    }

    override fun addAvatarSync(imageId: String?): Observable<ResponseBody> {
        return profileApiWorker.addAvatar(imageId)
    }

    /**
     * Returns null both when no profile is cached and when the cached one has no avatar.
     */
    override fun getUserAvatar(): String? {
        getUserProfile()?.apply {
            return avatar
        }

        return null
    }

    override fun writeUserProfile(response: UserProfileResponse?) {
        profilePersistWorker.writeUserResponse(response)
    }

    override fun getUserProfile(): UserProfileResponse? {
        return profilePersistWorker.getUserResponse()
    }

    override fun getUserId(): Single<String> {
        // Storage is read when this method is called, not when the returned Single is subscribed.
        val cachedId = profilePersistWorker.getUserId()

        // An empty or "0" cached ID counts as missing, so the ID is fetched and stored on success.
        // Any other value is returned at once without touching the network.
        return if (cachedId.isEmpty().or(cachedId.equals("0"))) {
            return profileApiWorker.getUserId().doOnSuccess {
                storeUserId(it)
            }.subscribeOn(Schedulers.io())
        } else {
            Single.just(cachedId)
        }
    }

    override fun fetchProfile(): Single<ProfileResponse> {
        return profileApiWorker.loadProfile()
    }

    override fun getProfile(): ProfileResponse {
        return profilePersistWorker.getProfile()
    }

    override fun getUserResponseShort(): Observable<UserProfileResponse> {
        return getUserResponseShortSync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each emitted response is marked short and saved before being passed on, so it replaces
     * whatever response was stored last.
     */
    override fun getUserResponseShortSync(): Observable<UserProfileResponse> {
        return profileApiWorker.getUserResponseShort()
                .map {
                    storeShortResponse(it)
                }
    }

    /**
     * The response is marked full and saved on the IO thread before it is delivered on the main
     * thread.
     */
    override fun getUserResponse(): Single<UserProfileResponse> {
        return profileApiWorker.getUserResponse()
                .doOnSuccess {
                    setFullResponse(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun editProfile(editProfileBody: EditProfileBody?): Observable<ResponseBody> {
        return profileApiWorker.editProfile(editProfileBody)
    }

    override fun doLogout() {
        profilePersistWorker.doLogout()
    }

    private fun storeUserId(userId: String) {
        profilePersistWorker.writeUserId(userId)
    }

    /**
     * Mutates and returns the same object, so callers holding it see the flag change too.
     */
    private fun setFullResponse(userProfileResponse: UserProfileResponse): UserProfileResponse {
        userProfileResponse.isShortResponse = false
        profilePersistWorker.writeUserResponse(userProfileResponse)

        return userProfileResponse
    }

    private fun storeShortResponse(userProfileResponse: UserProfileResponse): UserProfileResponse {
        userProfileResponse.isShortResponse = true
        profilePersistWorker.writeUserResponse(userProfileResponse)

        return userProfileResponse
    }
}
