/*
 * Supplies a CacheMediaSourceFetcher to Dagger by passing a Gson, a VideoDownloadTracker and a
 * CacheDataSource.Factory to DownloadModule.provideCacheMediaSourceFetcher. The constructor and
 * create only store the module and the three providers, and nothing is resolved at that point.
 * When get() runs, it pulls one value from each provider and passes them to the static
 * provideCacheMediaSourceFetcher. That method rejects a null result with a NullPointerException,
 * so a fetcher returned from this class is never null.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class DownloadModule_ProvideCacheMediaSourceFetcherFactory implements Factory<CacheMediaSourceFetcher> {
  private final DownloadModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<VideoDownloadTracker> videoDownloadTrackerProvider;

  private final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  public DownloadModule_ProvideCacheMediaSourceFetcherFactory(DownloadModule module,
      Provider<Gson> gsonProvider, Provider<VideoDownloadTracker> videoDownloadTrackerProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.videoDownloadTrackerProvider = videoDownloadTrackerProvider;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }

  public static CacheMediaSourceFetcher provideCacheMediaSourceFetcher(DownloadModule instance,
      Gson gson, VideoDownloadTracker videoDownloadTracker,
      CacheDataSource.Factory cacheDataSourceFactory) {
    // requireNonNull throws NullPointerException with this message if the module returns null, so
    // the failure appears at injection time instead of later, at first use of the fetcher.
    return Objects.requireNonNull(instance.provideCacheMediaSourceFetcher(gson, videoDownloadTracker, cacheDataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CacheMediaSourceFetcher get() {
    // Each get() reads every provider again and calls the module again. Whether the same fetcher
    // comes back depends on those providers and the module, not on this class.
    return provideCacheMediaSourceFetcher(module, gsonProvider.get(), videoDownloadTrackerProvider.get(), cacheDataSourceFactoryProvider.get());
  }

  public static DownloadModule_ProvideCacheMediaSourceFetcherFactory create(DownloadModule module,
      Provider<Gson> gsonProvider, Provider<VideoDownloadTracker> videoDownloadTrackerProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    return new DownloadModule_ProvideCacheMediaSourceFetcherFactory(module, gsonProvider, videoDownloadTrackerProvider, cacheDataSourceFactoryProvider);
  }
}
