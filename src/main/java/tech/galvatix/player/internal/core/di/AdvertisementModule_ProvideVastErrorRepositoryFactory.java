/*
 * Supplies the VastErrorRepository by giving an OkHttpClient from the graph to
 * AdvertisementModule.provideVastErrorRepository. get resolves the client when called, and the
 * static provide method turns a null repository into a NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepository;

public final class AdvertisementModule_ProvideVastErrorRepositoryFactory implements Factory<VastErrorRepository> {
  private final AdvertisementModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public AdvertisementModule_ProvideVastErrorRepositoryFactory(AdvertisementModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * The client is fetched on each call rather than once in the constructor. A scoped client
   * binding is therefore shared, while an unscoped one is built again for each repository.
   */
  @Override
  public VastErrorRepository get() {
    return provideVastErrorRepository(module, httpClientProvider.get());
  }

  public static AdvertisementModule_ProvideVastErrorRepositoryFactory create(
      AdvertisementModule module, Provider<OkHttpClient> httpClientProvider) {
    return new AdvertisementModule_ProvideVastErrorRepositoryFactory(module, httpClientProvider);
  }

  public static VastErrorRepository provideVastErrorRepository(AdvertisementModule instance,
      OkHttpClient okhttp) {
    return Objects.requireNonNull(instance.provideVastErrorRepository(okhttp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
