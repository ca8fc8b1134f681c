/*
 * Caches a content's media ahead of playback: each call records the content in the shared list,
 * cancels any cache job already running for that id, picks an HLS, DASH or other cache by type,
 * and starts it. The injected fields are filled by a Dagger component built in init, before any
 * method runs. isCached reports only recorded contents, whether or not their caching has finished.
 */
package tech.galvatix.player.internal.feature.caching

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import java.io.File
import javax.inject.Inject
import tech.galvatix.player.cache.pub.UmaCacheUtil
import tech.galvatix.player.internal.core.di.ContextModule
import tech.galvatix.player.internal.feature.caching.di.CacheModule
import tech.galvatix.player.internal.feature.caching.di.DaggerCacheComponent
import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.UmaInputContent

/**
 * Puts contents in the shared cache (see [CacheModule]): the content is kept for the players,
 * and its media is written to the cache by the [Cache] of its type, up to
 * [singleContentCacheSize] bytes (-1: all of it).
 */
internal class UmaCacheUtilImpl(
    context: Context,
    maxCacheSize: Long,
    cacheDirectory: File,
    private val singleContentCacheSize: Long,
) : UmaCacheUtil {

    @Inject
    lateinit var umaProvider: UmaDownloadProvider

    @Inject
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    /** The running caches, by content id. */
    private val caches = mutableMapOf<String, Cache>()

    init {
        DaggerCacheComponent.builder()
            .cacheModule(CacheModule(maxCacheSize, cacheDirectory))
            .contextModule(ContextModule(context))
            .build()
            .inject(this)
    }

    override fun cache(content: Content) {
        // Removing by id first keeps one entry per id, so a repeated call replaces the content
        // instead of duplicating it.
        CacheModule.cachedContents.removeAll { it.id == content.id }
        CacheModule.cachedContents.add(content)
        caches.remove(content.id)?.cancel()
        // An explicit type wins; when it is null the type is inferred from the uri, e.g. a path
        // ending in .m3u8 gives TYPE_HLS.
        val cache = when (content.type ?: Util.inferContentType(content.uri)) {
            C.TYPE_HLS -> HlsCache(singleContentCacheSize, cacheDataSourceFactory)
            C.TYPE_DASH -> DashCache(singleContentCacheSize, cacheDataSourceFactory)
            else -> OtherCache(singleContentCacheSize, cacheDataSourceFactory)
        }
        caches[content.id] = cache
        cache.cache(content.id, content.uri)
    }

    override fun cache(inputContent: UmaInputContent) {
        // Only the first loaded content is cached; an empty list caches nothing.
        umaProvider.load(inputContent, { contents, _ -> contents.firstOrNull()?.let { cache(it) } }, {})
    }

    override fun isCached(id: String): Boolean = CacheModule.cachedContents.any { it.id == id }
}
