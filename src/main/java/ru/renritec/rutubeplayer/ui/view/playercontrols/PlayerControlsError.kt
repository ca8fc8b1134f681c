package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.content.Context
import android.graphics.Bitmap
import ru.renritec.rutubeplayer.model.RtVideo

/**
 * The error screen of the player: the text, an optional link (underlined or not) or button, an
 * image, the start or till dates of a timed block, and the exception behind it.
 */
data class PlayerControlsError(
    val descriptionText: String,
    val urlUnderline: Boolean,
    val urlText: String?,
    val imageUrl: String?,
    val buttonText: String?,
    val startDate: Long?,
    val tillDate: Long?,
    val cause: Exception,
    val video: RtVideo? = null
) {
    /** The error image, read from [imageUrl] (blocking: call it off the main thread). */
    fun loadGlideBitmap(context: Context): Bitmap? = SimplePlayerControlsViewBitmapCallable(this).call()
}
