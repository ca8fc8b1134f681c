/*
 * Supplies the download SimpleCache to Dagger by passing an ExoDatabaseProvider, read from
 * exoDbProvider, to DownloadModule.provideDownloadCache. Callers that already hold the values can
 * call the static provideDownloadCache directly. Like get(), it throws NullPointerException if the
 * module returns null.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DownloadModule_ProvideDownloadCacheFactory implements Factory<SimpleCache> {
  private final DownloadModule module;

  private final Provider<ExoDatabaseProvider> exoDbProvider;

  public DownloadModule_ProvideDownloadCacheFactory(DownloadModule module,
      Provider<ExoDatabaseProvider> exoDbProvider) {
    this.module = module;
    this.exoDbProvider = exoDbProvider;
  }

  public static SimpleCache provideDownloadCache(DownloadModule instance,
      ExoDatabaseProvider exoDb) {
    return Objects.requireNonNull(instance.provideDownloadCache(exoDb), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SimpleCache get() {
    // The database provider is resolved only here, on each call, and not when the factory is
    // built.
    return provideDownloadCache(module, exoDbProvider.get());
  }

  public static DownloadModule_ProvideDownloadCacheFactory create(DownloadModule module,
      Provider<ExoDatabaseProvider> exoDbProvider) {
    return new DownloadModule_ProvideDownloadCacheFactory(module, exoDbProvider);
  }
}
