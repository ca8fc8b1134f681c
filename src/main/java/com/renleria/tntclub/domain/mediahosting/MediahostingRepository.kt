package com.renleria.tntclub.domain.mediahosting

import com.renleria.tntclub.domain.mediahosting.models.ImageUploadResponse
import io.reactivex.Observable

/** Uploads of pictures and videos to the media hosting. */
interface MediahostingRepository {
    /**
     * Uploads the bytes as an image (or, with fallback, as a video) and posts the uploaded id to
     * the controller URL; emits the controller's answer.
     */
    fun sendPicture(isImage: Boolean, allowFallback: Boolean, bytes: ByteArray, controllerUrl: String): Observable<String>

    /** Uploads a JPEG as an avatar; emits the id the media hosting gave it. */
    fun uploadImageSync(bytes: ByteArray): Observable<ImageUploadResponse>
}
