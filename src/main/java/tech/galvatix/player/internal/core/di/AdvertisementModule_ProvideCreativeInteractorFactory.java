/*
 * Creates the CreativeInteractor from AdvertisementModule.provideCreativeInteractor, which needs
 * no dependencies. get just calls the static provide method, which throws a NullPointerException
 * with a fixed message if the module returns null.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.feature.ads.core.domain.interactor.CreativeInteractor;

public final class AdvertisementModule_ProvideCreativeInteractorFactory implements Factory<CreativeInteractor> {
  private final AdvertisementModule module;

  public AdvertisementModule_ProvideCreativeInteractorFactory(AdvertisementModule module) {
    this.module = module;
  }

  /**
   * No instance is kept, so each call reaches the module again.
   */
  @Override
  public CreativeInteractor get() {
    return provideCreativeInteractor(module);
  }

  public static AdvertisementModule_ProvideCreativeInteractorFactory create(
      AdvertisementModule module) {
    return new AdvertisementModule_ProvideCreativeInteractorFactory(module);
  }

  public static CreativeInteractor provideCreativeInteractor(AdvertisementModule instance) {
    return Objects.requireNonNull(instance.provideCreativeInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
