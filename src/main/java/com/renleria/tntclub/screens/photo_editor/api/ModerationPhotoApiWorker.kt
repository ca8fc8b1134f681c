/*
 * Runs the chain that uploads a photo and then submits it. It reads the image bytes from the Uri
 * on the computation scheduler and uploads them to media hosting on the io scheduler. It then
 * posts the returned id to the moderation endpoint, with the profile name, the avatar and the
 * description. Success or error from that chain is delivered on the Android main thread. When no
 * token is stored, it fails at once with NoAuthException and does no work.
 */
package com.renleria.tntclub.screens.photo_editor.api

import android.net.Uri

import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.core.photo_loading.PhotoLoadingHandler
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.photo_editor.api.models.AddModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ModerationPhotoApiWorker(
    private val api: ModerationPhotoApi,
    private val registrationRepository: RegistrationRepository,
    private val mediahosting: MediahostingRepository,
    private val profileRepository: ProfileRepository,
    private val schedulersProvider: SchedulersProvider
) {
    
    fun toModeration(uri: Uri, desc: String): Completable {
        // hasToken is checked when the Completable is built, not when it is subscribed. A token
        // stored or removed in between therefore does not change which branch was taken.
        return if (registrationRepository.hasToken()) {
            Observable.just(uri)
                .observeOn(schedulersProvider.computation)
                .map(PhotoLoadingHandler::getPhotoByteArray)
                .observeOn(schedulersProvider.io)
                .flatMap(mediahosting::uploadImageSync)
                .flatMapCompletable {

                    val id = it.id
                    val token = registrationRepository.token
                    // A missing profile gives an empty display name and a null avatar.
                    // getUserProfile is called separately for each of the two values.
                    val displayName = profileRepository.getUserProfile()?.displayName ?: ""
                    val avatar = profileRepository.getUserProfile()?.avatar

                    // An empty description is sent as null. The token falls back to an empty
                    // header value if it is null at this point.
                    api.sendPhotoToModerationForm(
                        token ?: "",
                        AddModel(
                            id = id,
                            displayName = displayName,
                            avatar = avatar,
                            description = if (desc.isNotEmpty()) desc else null
                        )
                    )
                }

                .subscribeOn(schedulersProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            // This error is emitted on the subscriber's own thread, because only the upload branch
            // switches to the main thread.
            Completable.error (NoAuthException())
        }
    }
}
