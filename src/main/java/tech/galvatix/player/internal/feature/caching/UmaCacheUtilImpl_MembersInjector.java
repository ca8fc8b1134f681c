/*
 * Fills a UmaCacheUtilImpl after construction by calling its two setters with a
 * UmaDownloadProvider and a CacheDataSource.Factory taken from providers. injectMembers sets the
 * download provider first and the cache data source factory second. The static inject methods let
 * a component pass values it already holds, as DaggerCacheComponent does.
 */
package tech.galvatix.player.internal.feature.caching;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider;

public final class UmaCacheUtilImpl_MembersInjector implements MembersInjector<UmaCacheUtilImpl> {
  private final Provider<UmaDownloadProvider> umaProvider;

  private final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  public UmaCacheUtilImpl_MembersInjector(Provider<UmaDownloadProvider> umaProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.umaProvider = umaProvider;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }

  public static MembersInjector<UmaCacheUtilImpl> create(
      Provider<UmaDownloadProvider> umaProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    return new UmaCacheUtilImpl_MembersInjector(umaProvider, cacheDataSourceFactoryProvider);
  }

  /**
   * Each call asks both providers again, so the instance receives whatever they return at that
   * moment; the instance must already exist, since only setters are used.
   */
  @Override
  public void injectMembers(UmaCacheUtilImpl instance) {
    injectSetUmaProvider(instance, umaProvider.get());
    injectSetCacheDataSourceFactory(instance, cacheDataSourceFactoryProvider.get());
  }

  public static void injectSetUmaProvider(UmaCacheUtilImpl instance, UmaDownloadProvider umaProvider) {
    instance.setUmaProvider(umaProvider);
  }

  public static void injectSetCacheDataSourceFactory(UmaCacheUtilImpl instance,
      CacheDataSource.Factory cacheDataSourceFactory) {
    instance.setCacheDataSourceFactory(cacheDataSourceFactory);
  }
}
