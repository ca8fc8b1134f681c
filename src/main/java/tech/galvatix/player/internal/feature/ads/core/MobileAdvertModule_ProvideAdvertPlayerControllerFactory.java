/*
 * Supplies an AdvertPlayerController to Dagger by taking an AdvertViewPresenter from its provider
 * and passing it to MobileAdvertModule.provideAdvertPlayerController, refusing a null result.
 */
package tech.galvatix.player.internal.feature.ads.core;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter;
import tech.galvatix.player.pub.view.AdvertPlayerController;

public final class MobileAdvertModule_ProvideAdvertPlayerControllerFactory implements Factory<AdvertPlayerController> {
  private final MobileAdvertModule module;

  private final Provider<AdvertViewPresenter> presenterProvider;

  public MobileAdvertModule_ProvideAdvertPlayerControllerFactory(MobileAdvertModule module,
      Provider<AdvertViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @SuppressWarnings("nullness")
  @Override
  public AdvertPlayerController get() {
    // A presenter is requested from the provider on every call; whether callers share one
    // presenter depends on how that provider was built.
    return provideAdvertPlayerController(module, presenterProvider.get());
  }

  public static MobileAdvertModule_ProvideAdvertPlayerControllerFactory create(MobileAdvertModule module,
      Provider<AdvertViewPresenter> presenterProvider) {
    return new MobileAdvertModule_ProvideAdvertPlayerControllerFactory(module, presenterProvider);
  }

  public static AdvertPlayerController provideAdvertPlayerController(MobileAdvertModule instance,
      AdvertViewPresenter presenter) {
    AdvertPlayerController controller = instance.provideAdvertPlayerController(presenter);
    // A null from the module becomes an immediate NullPointerException with this message, so
    // callers of get never receive null.
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable @Provides method");
    return controller;
  }
}
