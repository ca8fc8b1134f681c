/*
 * Assembles the AdvertisementManager from three VAST-related interactors, the
 * ComponentEventManager and a VisualPlaybackHandler, and hands them to
 * AdvertisementModule.provideAdvertisementManager. This package also holds factories for each of
 * the three interactor types. get resolves the five providers in argument order. The static
 * provide method then calls the module and throws a NullPointerException if it returns null.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.CreativeInteractor;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastInteractor;
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler;

public final class AdvertisementModule_ProvideAdvertisementManagerFactory implements Factory<AdvertisementManager> {
  private final AdvertisementModule module;

  private final Provider<VastInteractor> vastInteractorProvider;

  private final Provider<CreativeInteractor> creativeInteractorProvider;

  private final Provider<VastErrorInteractor> errorInteractorProvider;

  /**
   * The mobile controller factory also receives a ComponentEventManager. The manager and the
   * controller share the same one only if the component scopes that binding.
   */
  private final Provider<ComponentEventManager> componentEventManagerProvider;

  private final Provider<VisualPlaybackHandler> visualPlaybackHandlerProvider;

  /**
   * The constructor stores the providers without calling them, so wiring the graph creates none of
   * the five dependencies.
   */
  public AdvertisementModule_ProvideAdvertisementManagerFactory(AdvertisementModule module,
      Provider<VastInteractor> vastInteractorProvider,
      Provider<CreativeInteractor> creativeInteractorProvider,
      Provider<VastErrorInteractor> errorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<VisualPlaybackHandler> visualPlaybackHandlerProvider) {
    this.module = module;
    this.vastInteractorProvider = vastInteractorProvider;
    this.creativeInteractorProvider = creativeInteractorProvider;
    this.errorInteractorProvider = errorInteractorProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.visualPlaybackHandlerProvider = visualPlaybackHandlerProvider;
  }

  /**
   * A call creates all five dependencies before the module runs, in this order: vast, creative,
   * error, event manager, visual handler. An exception from any provider stops the build and
   * leaves the later providers uncalled. Nothing is kept here, so repeated calls return new
   * managers unless the binding is scoped.
   */
  @Override
  public AdvertisementManager get() {
    return provideAdvertisementManager(module, vastInteractorProvider.get(), creativeInteractorProvider.get(), errorInteractorProvider.get(), componentEventManagerProvider.get(), visualPlaybackHandlerProvider.get());
  }

  public static AdvertisementModule_ProvideAdvertisementManagerFactory create(
      AdvertisementModule module, Provider<VastInteractor> vastInteractorProvider,
      Provider<CreativeInteractor> creativeInteractorProvider,
      Provider<VastErrorInteractor> errorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<VisualPlaybackHandler> visualPlaybackHandlerProvider) {
    return new AdvertisementModule_ProvideAdvertisementManagerFactory(module, vastInteractorProvider, creativeInteractorProvider, errorInteractorProvider, componentEventManagerProvider, visualPlaybackHandlerProvider);
  }

  /**
   * Can be called directly with ready instances, bypassing the providers; the null check on the
   * module's result still applies.
   */
  public static AdvertisementManager provideAdvertisementManager(AdvertisementModule instance,
      VastInteractor vastInteractor, CreativeInteractor creativeInteractor,
      VastErrorInteractor errorInteractor, ComponentEventManager componentEventManager,
      VisualPlaybackHandler visualPlaybackHandler) {
    return Objects.requireNonNull(instance.provideAdvertisementManager(vastInteractor, creativeInteractor, errorInteractor, componentEventManager, visualPlaybackHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
