/*
 * Supplies the CacheDataSource.Factory by passing the current HTTP data source factory and
 * SimpleCache from two Providers to DownloadModule, and refuses a null result. It caches nothing
 * itself; DaggerDownloadComponent wraps it in DoubleCheck, so one factory is shared per component.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DownloadModule_ProvideCacheDataSourceFactoryFactory implements Factory<CacheDataSource.Factory> {
  private final DownloadModule module;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  private final Provider<SimpleCache> cacheProvider;

  public DownloadModule_ProvideCacheDataSourceFactoryFactory(DownloadModule module,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<SimpleCache> cacheProvider) {
    this.module = module;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    // Both providers are resolved on each call, the HTTP factory first and then the cache, before
    // the module method runs. If either get() throws, the module method is never called.
    return provideCacheDataSourceFactory(module, httpDataSourceFactoryProvider.get(), cacheProvider.get());
  }

  public static DownloadModule_ProvideCacheDataSourceFactoryFactory create(DownloadModule module,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<SimpleCache> cacheProvider) {
    return new DownloadModule_ProvideCacheDataSourceFactoryFactory(module, httpDataSourceFactoryProvider, cacheProvider);
  }

  public static CacheDataSource.Factory provideCacheDataSourceFactory(DownloadModule instance,
      HttpDataSource.Factory httpDataSourceFactory, SimpleCache cache) {
    CacheDataSource.Factory cacheDataSourceFactory = instance.provideCacheDataSourceFactory(httpDataSourceFactory, cache);
    // A null from the module becomes a NullPointerException here, with the fixed message.
    Objects.requireNonNull(cacheDataSourceFactory, "Cannot return null from a non-@Nullable @Provides method");
    return cacheDataSourceFactory;
  }
}
