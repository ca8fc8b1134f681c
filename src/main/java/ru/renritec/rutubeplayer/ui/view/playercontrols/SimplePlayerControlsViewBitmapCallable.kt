/*
 * Downloads the image at the error's imageUrl and decodes it into a Bitmap, packaged as a
 * Callable.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import java.util.concurrent.Callable

class SimplePlayerControlsViewBitmapCallable(
        private val error: PlayerControlsError
) : Callable<Bitmap?> {
    override fun call(): Bitmap? {
        val url = URL(error.imageUrl)
        val connection = url.openConnection()
        // Returns null when the bytes cannot be decoded as an image, while connection or URL
        // failures throw out of call.
        return BitmapFactory.decodeStream(connection.inputStream)
    }
}
