package ru.renritec.rutubeplayer.service

import android.graphics.Bitmap
import java.util.concurrent.Future

/**
 * Source of the preview image for the media session and notification.
 */
interface PlayerServiceImgHelperContract {
    /**
     * Future загрузки картинки превью в виде Bitmap.
     */
    fun getLoadingFuture(): Future<Bitmap>
}
