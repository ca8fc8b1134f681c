package tech.galvatix.player.internal.feature.downloading.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the HTTP data source factory from DownloadModule, built from a user agent string taken
 * from its own provider.
 */
public final class DownloadModule_ProvideHttpDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  private final DownloadModule module;

  private final Provider<String> userAgentProvider;

  public DownloadModule_ProvideHttpDataSourceFactoryFactory(DownloadModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  public static HttpDataSource.Factory provideHttpDataSourceFactory(DownloadModule instance,
      String userAgent) {
    // A null from the module method is turned into a NullPointerException here.
    return Objects.requireNonNull(instance.provideHttpDataSourceFactory(userAgent), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpDataSource.Factory get() {
    // The user agent is fetched again on each get(), so it is not fixed when this factory is
    // created.
    return provideHttpDataSourceFactory(module, userAgentProvider.get());
  }

  public static DownloadModule_ProvideHttpDataSourceFactoryFactory create(DownloadModule module,
      Provider<String> userAgentProvider) {
    return new DownloadModule_ProvideHttpDataSourceFactoryFactory(module, userAgentProvider);
  }
}
