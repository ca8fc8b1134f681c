/*
 * Runs profile operations against the server and keeps two local copies in step with them: the
 * user profile saved through writeUserProfile and the cached ProfileResponse. Each reactive chain
 * does the server call on the io scheduler, then companion helpers update the local copies, and
 * results arrive on the Android main thread. Helpers take the interactor explicitly and change one
 * field of the stored copy. The user profile may be absent and is null-checked, while the cached
 * profile is used directly.
 */
package com.renleria.tntclub.domain.profile.interactor

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository
import com.renleria.tntclub.domain.mediahosting.models.ImageUploadResponse
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.profile.models.EditProfileBody
import com.renleria.tntclub.domain.profile.models.ProfileResponse
import com.renleria.tntclub.domain.repository.RegistrationRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class ProfileInteractor(
    val registrationRepository: RegistrationRepository,
    val configRepository: ConfigRepository,
    val profileRepository: ProfileRepository,
    val mediahostingRepository: MediahostingRepository,
) {

    fun isGidLastAuth() = registrationRepository.isLastAuthGid

    fun getConfig() = configRepository.getConfig()


    fun logout() = profileRepository.logout()

    /**
     * Deletes the avatar on the server, clears it in both local copies, and emits the cached
     * profile with its avatar set to null.
     */
    fun deleteAvatar() = profileRepository.deleteAvatar()
        .map({ ProfileInteractor.clearUserAvatar(this, it) })
        .flatMap { ProfileInteractor.clearAvatarProfile(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The user profile is updated in doOnNext before flatMap updates the cached profile. Both take
     * the display name from the request body, not from the server response.
     */
    fun editProfile(editProfile: EditProfileBody) = profileRepository.editProfile(editProfile)
        .doOnNext { ProfileInteractor.updateUserDisplayName(this, editProfile) }
        .flatMap { ProfileInteractor.applyDisplayName(this, editProfile, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun getProfile() = profileRepository.getProfile()

    fun getUserProfile() = profileRepository.getUserProfile()

    /**
     * On success, both local copies are refreshed from the fetched response.
     */
    fun fetchProfile() = profileRepository.fetchProfile()
        .doOnSuccess { ProfileInteractor.syncProfileResponse(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    // Uploads the image, stores it as the avatar locally and on the server, then emits the cached profile.
    fun uploadImage(body: ByteArray): Observable<ProfileResponse> = mediahostingRepository.uploadImageSync(body)
        .doOnNext { ProfileInteractor.cacheAvatarId(this, it) }
        .flatMap { ProfileInteractor.addAvatarFromUpload(this, it) }
        .flatMap { ProfileInteractor.emitProfile(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    companion object {

        // Returns Unit and ignores the response body, so the following flatMap receives Unit.
        private fun clearUserAvatar(
            interactor: ProfileInteractor,
            responseBody: ResponseBody,
        ) {
            // When no user profile is stored, nothing is written.
            val user = interactor.profileRepository.getUserProfile()
            user?.setAvatar(null)
            if (user != null) {
                interactor.profileRepository.writeUserProfile(user)
            }
        }

        private fun clearAvatarProfile(
            interactor: ProfileInteractor,
            unit: Unit,
        ): Single<ProfileResponse> {
            val profile = interactor.profileRepository.getProfile()
            profile.avatar = null
            interactor.profileRepository.cacheProfile(profile)
            return Single.just(profile)
        }

        // A null response leaves both copies untouched. Otherwise the response is cached, and its
        // nickName and avatar are copied into the user profile. For example, nickName "Ann" with
        // avatar "a1" makes the saved user profile show "Ann" and "a1".
        private fun syncProfileResponse(interactor: ProfileInteractor, profile: ProfileResponse?) {
            if (profile != null) {
                interactor.profileRepository.cacheProfile(profile)
            }
            if (profile != null) {
                val userProfile = interactor.profileRepository.getUserProfile()
                userProfile?.apply {
                    setDisplayName(profile.nickName)
                    setAvatar(profile.avatar)
                }
                if (userProfile != null) {
                    interactor.profileRepository.writeUserProfile(userProfile)
                }
            }
        }

        private fun updateUserDisplayName(interactor: ProfileInteractor, editProfile: EditProfileBody) {
            val displayName: String = editProfile.getDisplayName()
            val user = interactor.profileRepository.getUserProfile()
            user?.apply { setDisplayName(displayName) }
            if (user != null) {
                interactor.profileRepository.writeUserProfile(user)
            }
        }

        // The server body is ignored. The cached nickname becomes the submitted display name, and
        // that cached profile is emitted.
        private fun applyDisplayName(
            interactor: ProfileInteractor,
            editProfile: EditProfileBody,
            responseBody: ResponseBody,
        ): Observable<ProfileResponse> {
            val displayName: String = editProfile.getDisplayName()
            val profile = interactor.profileRepository.getProfile()
            profile.nickName = displayName
            interactor.profileRepository.cacheProfile(profile)
            return Observable.just(profile)
        }

        // Unlike the other helpers it is public, and with JvmStatic it is callable as a static
        // method from Java.
        @JvmStatic
        fun addAvatarFromUpload(interactor: ProfileInteractor, image: ImageUploadResponse) =
            interactor.profileRepository.addAvatarSync(image.getId())

        // Runs in doOnNext before addAvatarSync, so the uploaded id is already in both local
        // copies when the server is asked to link it.
        private fun cacheAvatarId(interactor: ProfileInteractor, imageResp: ImageUploadResponse) {
            val uploadedId: String = imageResp.getId()
            val profileSnapshot = interactor.profileRepository.getUserProfile()
            profileSnapshot?.apply { setAvatar(uploadedId) }
            if (profileSnapshot != null) {
                interactor.profileRepository.writeUserProfile(profileSnapshot)
            }

            val livingProfile = interactor.profileRepository.getProfile()
            livingProfile.avatar = uploadedId
            interactor.profileRepository.cacheProfile(livingProfile)
        }

        // Ignores the body from addAvatarSync and emits the cached profile, whose avatar
        // cacheAvatarId has already set.
        private fun emitProfile(interactor: ProfileInteractor, imageId: ResponseBody) =
            Observable.just(interactor.profileRepository.getProfile())
    }

}
