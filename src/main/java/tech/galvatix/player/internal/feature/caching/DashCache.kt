/*
 * Caches a DASH stream: cache builds a MediaItem and runs a DashDownloader on the IO scope, and
 * the listener logs each progress update and calls cancel once cached bytes pass the limit.
 */
package tech.galvatix.player.internal.feature.caching

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.source.dash.offline.DashDownloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import kotlinx.coroutines.launch

internal class DashCache(
    maxSingleContentCacheSize: Long,
    private val cacheDataSourceFactory: CacheDataSource.Factory
) : Cache(maxSingleContentCacheSize) {

    private var downloader: DashDownloader? = null

    private val listener = Downloader.ProgressListener { _, cached, _ ->
        printDebugLog(cached)
        if (shouldStopCaching(cached)) {
            cancel()
        }
    }

    override fun cache(id: String, uri: Uri) {
        ioScope.launch {
            val mediaItem = MediaItem.Builder()
                .setMediaId(id)
                .setUri(uri)
                .build()
            // Runnable::run as executor runs the download work directly on the current coroutine
            // thread.
            downloader = DashDownloader(mediaItem, cacheDataSourceFactory, Runnable::run)
            try {
                downloader?.download(listener)
            } catch (e: Throwable) {
                // ignored
            }
        }
    }

    /**
     * Does nothing until cache has created a downloader, and only reaches the latest one.
     */
    override fun cancel() {
        downloader?.cancel()
    }
}
