/*
 * Contract for the user's profile: cached reads, network fetches, edits, avatar upload and
 * removal, city lookup, logout and a cookie-timestamp check. Methods with plain return types hand
 * back values directly, while the others return RxJava Completable, Single or Observable.
 */
package com.renleria.tntclub.domain.profile

import com.renleria.tntclub.domain.profile.models.CitySuggestion
import com.renleria.tntclub.domain.profile.models.EditProfileBody
import com.renleria.tntclub.domain.profile.models.ProfileResponse
import com.renleria.tntclub.domain.profile.models.UserProfileResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

interface ProfileRepository {
    /**
     * The result is nullable, so callers must handle a missing profile.
     */
    fun getUserProfile(): UserProfileResponse?
    fun cacheProfile(profile: ProfileResponse)
    fun getProfile(): ProfileResponse
    fun fetchProfile(): Single<ProfileResponse>
    fun doLogout()
    fun getUserId(): Single<String>
    fun getUserAvatar(): String?
    fun getUserResponse(): Single<UserProfileResponse>
    fun getUserResponseShort(): Observable<UserProfileResponse>
    fun getUserResponseShortSync(): Observable<UserProfileResponse>
    fun writeUserProfile(profile: UserProfileResponse?)
    /**
     * LogOutInteractor forwards this check and storeCookiesTimestamp unchanged.
     */
    fun isCookiesChangeAllowed(): Single<Boolean>
    fun storeCookiesTimestamp(): Completable
    fun editProfile(body: EditProfileBody?): Observable<ResponseBody>
    fun addAvatarSync(avatar: String?): Observable<ResponseBody>
    fun deleteAvatar(): Single<ResponseBody>
    /** Cities whose name begins with [prefix], on the main thread. */
    fun getCitySuggestion(prefix: String): Observable<List<CitySuggestion>>
    /**
     * Unlike doLogout, which returns nothing, this gives the response body as an Observable.
     */
    fun logout(): Observable<ResponseBody>
}
