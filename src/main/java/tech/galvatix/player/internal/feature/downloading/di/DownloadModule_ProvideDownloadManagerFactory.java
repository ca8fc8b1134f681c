/*
 * Supplies the offline DownloadManager to Dagger through DownloadModule.provideDownloadManager,
 * which takes a Context, an ExoDatabaseProvider and a CacheDataSource.Factory. The three providers
 * are stored at construction, and get() reads each of them once before calling the module. The
 * static provideDownloadManager makes the same call for callers that already hold the values. It
 * throws NullPointerException if the module returns null.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DownloadModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final DownloadModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExoDatabaseProvider> exoDbProvider;

  private final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  public DownloadModule_ProvideDownloadManagerFactory(DownloadModule module,
      Provider<Context> contextProvider, Provider<ExoDatabaseProvider> exoDbProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.exoDbProvider = exoDbProvider;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }

  public static DownloadManager provideDownloadManager(DownloadModule instance, Context context,
      ExoDatabaseProvider exoDb, CacheDataSource.Factory cacheDataSourceFactory) {
    // The message states the rule being enforced: a provides method that is not marked @Nullable
    // may not return null.
    return Objects.requireNonNull(instance.provideDownloadManager(context, exoDb, cacheDataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloadManager get() {
    // The providers are read left to right as arguments, so a provider that throws stops the call
    // before the module runs.
    return provideDownloadManager(module, contextProvider.get(), exoDbProvider.get(), cacheDataSourceFactoryProvider.get());
  }

  public static DownloadModule_ProvideDownloadManagerFactory create(DownloadModule module,
      Provider<Context> contextProvider, Provider<ExoDatabaseProvider> exoDbProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    return new DownloadModule_ProvideDownloadManagerFactory(module, contextProvider, exoDbProvider, cacheDataSourceFactoryProvider);
  }
}
