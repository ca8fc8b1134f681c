/*
 * Downloads a file over HTTP with OkHttp into a given directory and reports progress and the final
 * state to one DownloadListener. download builds the request, enqueues it and keeps the Call in a
 * map keyed by DownloadInfo, so stopDownload can cancel it. The per-download callback streams the
 * body to disk and updates that same DownloadInfo with state, percent and time. On success it also
 * records the file path in the repository. Caller threads and OkHttp callback threads share the
 * map, so every access locks on it, and downloadListener must be set before any call finishes.
 */
package tech.galvatix.player.internal.feature.downloading.other.domain

import android.util.ArrayMap
import com.google.android.exoplayer2.offline.Download
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl
import java.io.File
import java.io.IOException

internal class OtherDownloadInteractor(
    private val httpClient: OkHttpClient,
    private val downloadRepositoryDb: DownloadRepositoryDbImpl
) {
    companion object {
        /**
         * Upper bound, in bytes, on each read from the response body; each read produces one
         * progress report, so a smaller value means more frequent updates.
         */
        const val DOWNLOAD_CHUNK_SIZE = 2048L
    }

    lateinit var downloadListener: DownloadListener
    /**
     * Calls still in flight, keyed by their DownloadInfo; starting a download with an equal key
     * replaces the stored call, so stopDownload can then reach only the newest one.
     */
    private val currentDownloadMap = ArrayMap<DownloadInfo, Call>()

    fun download(downloadInfo: DownloadInfo, downloadDirectory: File, stringHeaders: Array<String>?) {
        val requestBuilder = Request.Builder()
        // Headers come as a flat name/value array, e.g. ["A", "1", "B", "2"] gives two headers;
        // headersOf rejects an odd count.
        if (stringHeaders != null) requestBuilder.headers(headersOf(*stringHeaders))

        val url = downloadInfo.uri.toString()
        // The target file is named by Utils.getUuidFromString of the URL, not by the download's
        // id.
        val name = Utils.getUuidFromString(url)

        val request = requestBuilder
            .url(url)
            .build()
        val call = httpClient.newCall(request)
        // Registered before enqueue, so the call can be cancelled as soon as download returns.
        synchronized(currentDownloadMap) { currentDownloadMap[downloadInfo] = call }
        val callbackResponse = DownloadResponseCallback(name, downloadDirectory, downloadInfo)
        call.enqueue(callbackResponse)
    }

    /**
     * Matches either the DownloadInfo id or its URI string, and ids that match nothing are
     * ignored. Cancelling makes OkHttp report the call through onFailure, or makes a read in
     * progress throw, which also ends in onFailure.
     */
    fun stopDownload(id: String) {
        synchronized(currentDownloadMap) {
            currentDownloadMap
                .filter { it.key.id == id || it.key.uri.toString() == id }
                .forEach { it.value.cancel() }
        }
    }

    private inner class DownloadResponseCallback(
        private val uuid: String,
        private val downloadDirectory: File,
        private val downloadInfo: DownloadInfo
    ) : Callback {

        /**
         * Both helpers change the shared DownloadInfo in place and return it, so the listener
         * always receives the same instance.
         */
        private fun onProgressChanged(info: DownloadInfo, progress: Float) = info
            .apply {
                state = Download.STATE_DOWNLOADING
                this.percent = progress
                lastUpdateTime = System.currentTimeMillis()
            }

        private fun update(info: DownloadInfo, isSuccessful: Boolean) = info
            .apply {
                state = if (isSuccessful) Download.STATE_COMPLETED else Download.STATE_FAILED
                this.percent = if (isSuccessful) 100f else 0f
                lastUpdateTime = System.currentTimeMillis()
            }

        override fun onFailure(call: Call, e: IOException) {
            synchronized(currentDownloadMap) { currentDownloadMap.remove(downloadInfo) }
            downloadListener.onDownloadChanged(update(downloadInfo, false), e)
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                response.close()
                // Non-2xx codes take the same failure path, so the listener sees STATE_FAILED with
                // percent 0.
                onFailure(call, IOException("Unexpected HTTP code ${response.code}"))
                return
            }
            val body = response.body
            val source = body?.source()

            var totalBytesRead = 0L
            val contentLength = body?.contentLength() ?: 0L

            val file = File(downloadDirectory, uuid)
            val sink = file.sink().buffer()

            // Reads the body chunk by chunk, reporting progress after each chunk
            try {
                while (true) {
                    // Reads up to DOWNLOAD_CHUNK_SIZE bytes straight into the sink's buffer;
                    // emitCompleteSegments then writes whole segments to the file and leaves a
                    // partial tail for the final flush.
                    val bytesRead = source?.read(sink.buffer, DOWNLOAD_CHUNK_SIZE) ?: 0L
                    if (bytesRead == -1L) break
                    sink.emitCompleteSegments()

                    totalBytesRead += bytesRead
                    // Progress is a percentage of the content length: for a 10,000-byte body the
                    // first 2048-byte read reports 20.48, and the fifth read, of 1808 bytes,
                    // reaches 100.
                    downloadListener.onDownloadChanged(
                        onProgressChanged(downloadInfo, 100f * totalBytesRead / contentLength)
                    )
                }

                sink.writeAll(source!!)
                sink.flush()
                sink.close()
            } catch (e: IOException) {
                // The file is closed quietly so that an error on close cannot hide the read error
                // passed to onFailure.
                runCatching { sink.close() }
                response.close()
                onFailure(call, e)
                return
            }

            // The entry is removed before the database write and the final COMPLETED report.
            synchronized(currentDownloadMap) {
                currentDownloadMap[downloadInfo]?.cancel()
                currentDownloadMap.remove(downloadInfo)
            }

            downloadRepositoryDb.saveDownloadedInfo(downloadInfo, file.path)
            downloadListener.onDownloadChanged(update(downloadInfo, true))
        }
    }

    /**
     * Receives every progress and final update; throwable is set only on failure.
     */
    interface DownloadListener {
        fun onDownloadChanged(downloadInfo: DownloadInfo, throwable: Throwable? = null)
    }
}
