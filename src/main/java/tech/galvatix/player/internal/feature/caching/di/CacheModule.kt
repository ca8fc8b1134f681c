package tech.galvatix.player.internal.feature.caching.di

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton
import tech.galvatix.player.internal.core.di.GsonModule
import tech.galvatix.player.internal.core.di.NetworkModule
import tech.galvatix.player.internal.core.di.VisitorModule
import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.provider.model.Content

/**
 * [Dagger 2 module][Module] of the content cache. The cache and the contents put in it are shared
 * by every player of the process: a player plays a cached content without asking its provider.
 */
@Module
internal class CacheModule(private val maxCacheSize: Long, private val cacheDirectory: File) {

    /** Fetches the contents to cache from the platform, with the default provider config. */
    @Provides
    @Singleton
    fun provideUmaProvider(context: Context): UmaDownloadProvider {
        val network = NetworkModule()
        val gson = GsonModule().provideGson()
        val visitor = VisitorModule().run { provideProfileVisitor(provideVisitor()) }
        val client = network.provideNetworkClient(context, network.provideHttpClient(visitor))
        val interactor = network.provideInteractorInput(context, gson, network.getDrmTypes(context), network.provideRepository(client, gson))
        interactor.setProviderConfig(ProviderConfig.default())
        return UmaDownloadProvider(interactor)
    }

    /** Creates the shared [simpleCache] on first use; later utils write into the same one. */
    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(context: Context, exoDbProvider: ExoDatabaseProvider, userAgent: String): CacheDataSource.Factory {
        val cache = synchronized(CacheModule) {
            simpleCache ?: SimpleCache(cacheDirectory, LeastRecentlyUsedCacheEvictor(maxCacheSize), exoDbProvider)
                .also { simpleCache = it }
        }
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context, httpDataSourceFactory))
    }

    companion object {
        /** The cache of the media, or null while nothing created it. */
        var simpleCache: SimpleCache? = null

        /** The contents put in the cache, by id. */
        val cachedContents: MutableList<Content> = mutableListOf()
    }
}
