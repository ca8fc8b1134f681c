/*
 * Fetches a notification thumbnail: loadBitmap downloads and decodes the image in the caller's
 * coroutine scope, then switches to the main thread to call onSuccess with the bitmap,
 * notification id and download, or onError when any step fails.
 */
package tech.galvatix.player.internal.feature.downloading.video.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.exoplayer2.offline.Download
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData

internal class ImageNotifyLoader {

    fun loadBitmap(
        scope: CoroutineScope,
        thumbString: String,
        download: Download,
        downloadData: DownloadData,
        notificationId: Int,
        onSuccess: (Bitmap, Int, Download) -> Unit,
        onError: () -> Unit) {
        scope.launch {
            // A bad URL, a network or I/O exception, or data BitmapFactory cannot decode all end
            // up as null here, which routes to onError.
            val bitmap = runCatching {
                val thumbUrl = URL(thumbString)
                val thumbConnection: URLConnection = thumbUrl.openConnection()
                // Bounds only connecting, at 300 milliseconds.
                thumbConnection.connectTimeout = 300
                BitmapFactory.decodeStream(thumbConnection.inputStream)
            }.getOrNull()

            withContext(Dispatchers.Main) {
                if (bitmap != null) {
                    onSuccess(bitmap, notificationId, download)
                } else {
                    onError()
                }
            }
        }
    }

    companion object {
        private const val THUMB_TIMEOUT = 300
    }
}
