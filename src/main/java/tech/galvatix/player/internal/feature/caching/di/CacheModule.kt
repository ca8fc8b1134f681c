package tech.galvatix.player.internal.feature.caching.di

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.Module
import tech.galvatix.player.pub.provider.model.Content

/**
 * [Dagger 2 module][Module] of the content cache. The cache and the contents put in it are shared
 * by every player of the process: a player plays a cached content without asking its provider.
 */
@Module
internal class CacheModule {

    companion object {
        /** The cache of the media, or null while nothing created it. */
        var simpleCache: SimpleCache? = null

        /** The contents put in the cache, by id. */
        val cachedContents: MutableList<Content> = mutableListOf()
    }
}
