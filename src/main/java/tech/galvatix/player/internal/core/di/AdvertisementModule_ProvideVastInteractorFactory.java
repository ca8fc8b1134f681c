/*
 * Builds the VastInteractor from an AdvertRepository and a TemplateParamsHolder, passing both to
 * AdvertisementModule.provideVastInteractor. get resolves the repository before the holder,
 * matching the argument order. The static provide method throws a NullPointerException when the
 * module returns null. The AdvertisementManager factory takes a VastInteractor as its first
 * dependency.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastInteractor;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder;

public final class AdvertisementModule_ProvideVastInteractorFactory implements Factory<VastInteractor> {
  private final AdvertisementModule module;

  private final Provider<AdvertRepository> repositoryProvider;

  /**
   * This provider is called after the repository provider on each get. Neither result is kept
   * here, so any reuse depends on how the bindings are scoped.
   */
  private final Provider<TemplateParamsHolder> templateParamsHolderProvider;

  public AdvertisementModule_ProvideVastInteractorFactory(AdvertisementModule module,
      Provider<AdvertRepository> repositoryProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.templateParamsHolderProvider = templateParamsHolderProvider;
  }

  @Override
  public VastInteractor get() {
    return provideVastInteractor(module, repositoryProvider.get(), templateParamsHolderProvider.get());
  }

  public static AdvertisementModule_ProvideVastInteractorFactory create(AdvertisementModule module,
      Provider<AdvertRepository> repositoryProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    return new AdvertisementModule_ProvideVastInteractorFactory(module, repositoryProvider, templateParamsHolderProvider);
  }

  /**
   * Takes instances instead of providers, so it can build an interactor without resolving
   * anything.
   */
  public static VastInteractor provideVastInteractor(AdvertisementModule instance,
      AdvertRepository repository, TemplateParamsHolder templateParamsHolder) {
    return Objects.requireNonNull(instance.provideVastInteractor(repository, templateParamsHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
