/*
 * Coordinates photo sending for the editor. It sends the photo through ModerationPhotoApiWorker
 * and clears the persisted last moderation status. It then yields the dialog content for the
 * TO_MODERATION status. map pairs dialog content with a menu-item Maybe, which is null for every
 * status.
 */
package com.renleria.tntclub.screens.photo_editor.domain

import android.content.res.Resources
import android.net.Uri

import com.renleria.tntclub.core.cagozel.CagozelPersistWorker
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.MenuItem
import com.renleria.tntclub.screens.live_cagozel.domain.CagozelDialogMapper
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent
import com.renleria.tntclub.screens.photo_editor.api.ModerationPhotoApiWorker

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import kotlin.Pair

class PhotoEditorMainInteractor(
    private val configRepository: ConfigRepository,
    private val moderationPhotoApiWorker: ModerationPhotoApiWorker,
    private val dialogMapper: CagozelDialogMapper,
    private val cagozelPersistWorker: CagozelPersistWorker,
    private val resources: Resources
) {

    /**
     * Only the first element of the mapper's pair is used, and both when branches return null for
     * the menu item.
     */
    private fun map(status: String): Pair<CagozelDialogContent, Maybe<MenuItem>?> {
        val dialogContent = dialogMapper.mapStatusToDialogContent(status).first
        return when (status) {
            // the menu item for the moderation dialog is not provided
            "TO_MODERATION" -> dialogContent to null
            else -> dialogContent to null
        }
    }
    
    /**
     * Nothing is sent until the returned Single is subscribed. An upload, submit or
     * NoAuthException error skips the status clear and becomes the Single's error.
     */
    fun sendPhoto(uri: Uri, comment: String): Single<Pair<CagozelDialogContent, Maybe<MenuItem>?>> {

        val sendToModerationStream = moderationPhotoApiWorker
            .toModeration(uri, comment)
            .andThen(Completable.fromAction {
                cagozelPersistWorker.clearLastModerationStatus()
            })

        // The dialog content is computed eagerly when sendPhoto is called, before any upload
        // starts.
        val result = map("TO_MODERATION")

        // emits the dialog content only after the photo has been sent
        return Single.just(result).delaySubscription(sendToModerationStream)
    }

    /**
     * Dialog content for a failed send, taken from the mapper's handling of the "error" status.
     */
    fun simpleErrorDialogContent(): Pair<CagozelDialogContent, Maybe<MenuItem>?> {
        return map("error")
    }

}
