/*
 * Builds the VastErrorInteractor on top of a VastErrorRepository. get resolves the repository from
 * its provider, AdvertisementModule.provideVastErrorInteractor builds the interactor from it, and
 * a null result raises a NullPointerException. This package's factory for that repository needs an
 * OkHttpClient, so when it backs the provider, one call here builds the client first, then the
 * repository.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepository;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor;

public final class AdvertisementModule_ProvideVastErrorInteractorFactory implements Factory<VastErrorInteractor> {
  private final AdvertisementModule module;

  /**
   * This provider is resolved on every get, so a new repository is created for each interactor
   * unless the repository binding is scoped.
   */
  private final Provider<VastErrorRepository> errorRepositoryProvider;

  public AdvertisementModule_ProvideVastErrorInteractorFactory(AdvertisementModule module,
      Provider<VastErrorRepository> errorRepositoryProvider) {
    this.module = module;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public VastErrorInteractor get() {
    return provideVastErrorInteractor(module, errorRepositoryProvider.get());
  }

  public static AdvertisementModule_ProvideVastErrorInteractorFactory create(
      AdvertisementModule module, Provider<VastErrorRepository> errorRepositoryProvider) {
    return new AdvertisementModule_ProvideVastErrorInteractorFactory(module, errorRepositoryProvider);
  }

  public static VastErrorInteractor provideVastErrorInteractor(AdvertisementModule instance,
      VastErrorRepository repository) {
    return Objects.requireNonNull(instance.provideVastErrorInteractor(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
