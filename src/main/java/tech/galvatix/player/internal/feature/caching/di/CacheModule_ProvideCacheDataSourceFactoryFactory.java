/*
 * Builds the ExoPlayer CacheDataSource.Factory by resolving a Context, an ExoDatabaseProvider and
 * a user-agent String from their providers. It passes them, in that order, to
 * CacheModule.provideCacheDataSourceFactory. DaggerCacheComponent wraps this factory so the result
 * is made once and then reused when injecting UmaCacheUtilImpl.
 */
package tech.galvatix.player.internal.feature.caching.di;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CacheModule_ProvideCacheDataSourceFactoryFactory implements Factory<CacheDataSource.Factory> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExoDatabaseProvider> exoDbProvider;

  /**
   * Bound by type alone; in DaggerCacheComponent this is fed by the provider built from
   * UserAgentModule.
   */
  private final Provider<String> userAgentProvider;

  public CacheModule_ProvideCacheDataSourceFactoryFactory(CacheModule module,
      Provider<Context> contextProvider, Provider<ExoDatabaseProvider> exoDbProvider,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.exoDbProvider = exoDbProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @SuppressWarnings("nullness")
  @Override
  public CacheDataSource.Factory get() {
    // All three providers are resolved on each call; caching happens only if the caller wraps this
    // factory, as the component does with DoubleCheck.
    return provideCacheDataSourceFactory(module, contextProvider.get(), exoDbProvider.get(), userAgentProvider.get());
  }

  public static CacheModule_ProvideCacheDataSourceFactoryFactory create(CacheModule module,
      Provider<Context> contextProvider, Provider<ExoDatabaseProvider> exoDbProvider,
      Provider<String> userAgentProvider) {
    return new CacheModule_ProvideCacheDataSourceFactoryFactory(module, contextProvider, exoDbProvider, userAgentProvider);
  }

  public static CacheDataSource.Factory provideCacheDataSourceFactory(CacheModule instance,
      Context context, ExoDatabaseProvider exoDbProvider, String userAgent) {
    CacheDataSource.Factory factory = instance.provideCacheDataSourceFactory(context, exoDbProvider, userAgent);
    // A null factory from the module fails here with NullPointerException.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
