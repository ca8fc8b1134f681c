/*
 * Produces the AdvertRepository by passing an OkHttpClient from the graph to
 * AdvertisementModule.provideAdvertRepository. get resolves the client at call time, and the
 * static provide method turns a null repository into a NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository;

public final class AdvertisementModule_ProvideAdvertRepositoryFactory implements Factory<AdvertRepository> {
  private final AdvertisementModule module;

  /**
   * The VAST error repository factory uses the same Provider<OkHttpClient> type, so both
   * repositories get whatever client the component binds. The client is resolved again on each
   * get.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public AdvertisementModule_ProvideAdvertRepositoryFactory(AdvertisementModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AdvertRepository get() {
    return provideAdvertRepository(module, httpClientProvider.get());
  }

  public static AdvertisementModule_ProvideAdvertRepositoryFactory create(
      AdvertisementModule module, Provider<OkHttpClient> httpClientProvider) {
    return new AdvertisementModule_ProvideAdvertRepositoryFactory(module, httpClientProvider);
  }

  public static AdvertRepository provideAdvertRepository(AdvertisementModule instance,
      OkHttpClient httpClient) {
    return Objects.requireNonNull(instance.provideAdvertRepository(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
