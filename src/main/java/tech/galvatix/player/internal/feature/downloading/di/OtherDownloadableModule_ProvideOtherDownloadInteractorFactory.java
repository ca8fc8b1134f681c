/*
 * Supplies an OtherDownloadInteractor to Dagger by passing a DownloadRepositoryDbImpl, read from
 * its provider, to OtherDownloadableModule.provideOtherDownloadInteractor. The instance path (get)
 * and the static path both go through the static provideOtherDownloadInteractor, so both reject a
 * null result from the module in the same way.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl;
import tech.galvatix.player.internal.feature.downloading.other.domain.OtherDownloadInteractor;

public final class OtherDownloadableModule_ProvideOtherDownloadInteractorFactory implements Factory<OtherDownloadInteractor> {
  /**
   * Held as an instance because provideOtherDownloadInteractor is called on this module object,
   * not statically.
   */
  private final OtherDownloadableModule module;

  private final Provider<DownloadRepositoryDbImpl> repositoryDbProvider;

  public OtherDownloadableModule_ProvideOtherDownloadInteractorFactory(OtherDownloadableModule module,
      Provider<DownloadRepositoryDbImpl> repositoryDbProvider) {
    this.module = module;
    this.repositoryDbProvider = repositoryDbProvider;
  }

  @Override
  public OtherDownloadInteractor get() {
    // The repository is read from the provider on every get call, so whether callers share one
    // repository depends on how that provider is scoped.
    return provideOtherDownloadInteractor(module, repositoryDbProvider.get());
  }

  public static OtherDownloadableModule_ProvideOtherDownloadInteractorFactory create(OtherDownloadableModule module,
      Provider<DownloadRepositoryDbImpl> repositoryDbProvider) {
    return new OtherDownloadableModule_ProvideOtherDownloadInteractorFactory(module, repositoryDbProvider);
  }

  public static OtherDownloadInteractor provideOtherDownloadInteractor(OtherDownloadableModule module,
      DownloadRepositoryDbImpl repository) {
    OtherDownloadInteractor interactor = module.provideOtherDownloadInteractor(repository);
    // A null from the module stops here with a NullPointerException carrying this message, instead
    // of reaching the injected class.
    Objects.requireNonNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
