/*
 * Provides the ExoPlayer download stack rooted at one folder: an HTTP source factory with the app
 * user agent, a SimpleCache in that folder that never evicts, a cache-backed source factory, and a
 * DownloadManager that runs one download at a time. On top of these it builds the tracker, its
 * mapper, the free-space helper and the cache media source fetcher. Data flows from the HTTP
 * factory through the cache factory and downloader factory into DownloadManager, and the tracker
 * and fetcher read the same cache.
 */
package tech.galvatix.player.internal.feature.downloading.di

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Singleton
import tech.galvatix.player.internal.core.ConnectManager
import tech.galvatix.player.internal.core.di.UserAgentModule
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper
import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.LicenseDownloadHelper

@Module
internal class DownloadModule(private val downloadFolder: File) {

    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(
        httpDataSourceFactory: HttpDataSource.Factory,
        cache: SimpleCache,
    ): CacheDataSource.Factory {
        // checkInitialization throws if the cache failed to initialize, so a broken cache shows up
        // when this factory is created rather than on the first read.
        cache.checkInitialization()
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
    }

    @Provides
    @Synchronized
    @Singleton
    fun provideDownloadManager(
        context: Context,
        exoDbProvider: ExoDatabaseProvider,
        cacheDataSourceFactory: CacheDataSource.Factory
    ): DownloadManager {
        val downloadIndex = DefaultDownloadIndex(exoDbProvider)
        // Downloaders made by the factory run their work on this one thread.
        val executor = Executors.newSingleThreadExecutor()
        val downloaderFactory = DefaultDownloaderFactory(cacheDataSourceFactory, executor)
        return DownloadManager(context, downloadIndex, downloaderFactory)
            .apply {
                // Only one download is active at a time, and the others stay queued in the
                // manager.
                setMaxParallelDownloads(1)
            }
    }

    @Provides
    @Singleton
    fun provideDownloadTracker(
        context: Context,
        cachedataSourceFactory: CacheDataSource.Factory,
        httpDataSourceFactory: HttpDataSource.Factory,
        umaInteractor: UmaInteractorInput,
        downloadManager: DownloadManager,
        connectManager: ConnectManager,
        gson: Gson,
        videoDownloadMapper: VideoDownloadMapper,
    ): VideoDownloadTracker {
        // The folder comes from the module itself rather than through injection, and it is the
        // same one the cache writes to.
        return VideoDownloadTracker(
            gson = gson,
            context = context,
            downloadFolder = downloadFolder,
            connectManager = connectManager,
            downloadManager = downloadManager,
            umaInteractor = umaInteractor,
            dataSourceFactory = cachedataSourceFactory,
            videoDownloadMapper = videoDownloadMapper,
            licenseDownloadHelper = LicenseDownloadHelper(httpDataSourceFactory)
        )
    }

    @Provides
    @Singleton
    fun provideVideoDownloadMapper(
        cacheDirSpaceHelper: CacheDirSpaceHelper,
        downloadFolder: File,
        gson: Gson,
    ) = VideoDownloadMapper(
        gson = gson,
        downloadFolder = downloadFolder,
        cacheDirSpaceHelper = cacheDirSpaceHelper,
    )

    @Provides
    @Singleton
    fun provideCacheDirSpaceHelper() = CacheDirSpaceHelper(downloadFolder.path)

    @Provides
    @Singleton
    fun provideCacheMediaSourceFetcher(
        gson: Gson,
        videoDownloadTracker: VideoDownloadTracker,
        cacheDataSourceFactory: CacheDataSource.Factory
    ): CacheMediaSourceFetcher {
        return CacheMediaSourceFetcher(
            gson = gson,
            videoDownloadTracker = videoDownloadTracker,
            cacheDataSourceFactory = cacheDataSourceFactory
        )
    }

    /**
     * SimpleCache permits only one instance per folder within a process, so this provider must
     * yield exactly one instance per graph.
     */
    @Provides
    @Synchronized
    @Singleton
    fun provideDownloadCache(exoDbProvider: ExoDatabaseProvider): SimpleCache {
        return SimpleCache(
            downloadFolder,
            NoOpCacheEvictor(),
            exoDbProvider
        )
    }

    @Provides
    @Singleton
    fun provideDownloadFolder() = downloadFolder

    @Provides
    @Singleton
    fun provideDownloadsPath(): String {
        // This is the only String binding here, and it is injected into UmaDownloaderImpl as
        // downloadFilePath.
        return downloadFolder.absolutePath
    }

    @Singleton
    @Provides
    fun provideHttpDataSourceFactory(context: Context): HttpDataSource.Factory {
        // The user agent comes from calling UserAgentModule directly, outside the graph.
        return DefaultHttpDataSource.Factory()
            .setUserAgent(UserAgentModule().provideUserAgent(context))
    }
}
