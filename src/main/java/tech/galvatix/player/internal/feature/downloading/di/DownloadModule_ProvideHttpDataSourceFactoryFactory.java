package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the HTTP data source factory from DownloadModule, built with the player's user agent for
 * the Context taken from its own provider.
 */
public final class DownloadModule_ProvideHttpDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  private final DownloadModule module;

  private final Provider<Context> contextProvider;

  public DownloadModule_ProvideHttpDataSourceFactoryFactory(DownloadModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HttpDataSource.Factory provideHttpDataSourceFactory(DownloadModule instance,
      Context context) {
    // A null from the module method is turned into a NullPointerException here.
    return Objects.requireNonNull(instance.provideHttpDataSourceFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpDataSource.Factory get() {
    // The Context is fetched again on each get(), so it is not fixed when this factory is
    // created.
    return provideHttpDataSourceFactory(module, contextProvider.get());
  }

  public static DownloadModule_ProvideHttpDataSourceFactoryFactory create(DownloadModule module,
      Provider<Context> contextProvider) {
    return new DownloadModule_ProvideHttpDataSourceFactoryFactory(module, contextProvider);
  }
}
