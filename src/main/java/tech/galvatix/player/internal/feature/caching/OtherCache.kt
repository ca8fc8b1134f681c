/*
 * Caches progressive content: cache wraps the uri in a DataSpec and a CacheWriter that copies it
 * through a downloading data source into the cache, with listener cancelling the write once cached
 * bytes exceed the limit.
 */
package tech.galvatix.player.internal.feature.caching

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import kotlinx.coroutines.launch

internal class OtherCache(
    maxSingleContentCacheSize: Long,
    private val cacheDataSourceFactory: CacheDataSource.Factory
) : Cache(maxSingleContentCacheSize) {

    private var cacheWriter: CacheWriter? = null

    val listener = CacheWriter.ProgressListener { _, bytesCached, _ ->
        printDebugLog(bytesCached)
        if (shouldStopCaching(bytesCached)) {
            cancel()
        }
    }

    override fun cache(id: String, uri: Uri) {
        ioScope.launch {
            val dataSpec = DataSpec(uri)
            // A 64 KiB scratch buffer that the writer uses for copying.
            val temporaryBuffer = ByteArray(65536)
            cacheWriter = CacheWriter(
                cacheDataSourceFactory.createDataSourceForDownloading(),
                dataSpec, temporaryBuffer, listener
            )
            try {
                cacheWriter?.cache()
            } catch (e: Throwable) {
                // On any failure the writer is cancelled and the error is not rethrown.
                cacheWriter?.cancel()
            }
        }
    }

    override fun cancel() {
        cacheWriter?.cancel()
    }
}
