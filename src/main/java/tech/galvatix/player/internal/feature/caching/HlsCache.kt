/*
 * Caches an HLS stream: cache launches an HlsDownloader for a MediaItem built from id and uri on
 * the IO scope, and progressListener stops it once cached bytes exceed the limit.
 */
package tech.galvatix.player.internal.feature.caching

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import kotlinx.coroutines.launch

internal class HlsCache(
    maxSingleContentCacheSize: Long,
    private val cacheDataSourceFactory: CacheDataSource.Factory
) : Cache(maxSingleContentCacheSize) {

    /**
     * Holds only the latest downloader; a second cache call overwrites it, so cancel stops just
     * that one.
     */
    private var downloader: HlsDownloader? = null

    private val progressListener = Downloader.ProgressListener { _, cached, _ ->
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
            downloader = HlsDownloader(mediaItem, cacheDataSourceFactory, Runnable::run)
            // Any Throwable from download is swallowed, so the coroutine ends without reporting.
            try {
                downloader?.download(progressListener)
            } catch (e: Throwable) {
                // ignored
            }
        }
    }

    override fun cancel() {
        downloader?.cancel()
    }
}
