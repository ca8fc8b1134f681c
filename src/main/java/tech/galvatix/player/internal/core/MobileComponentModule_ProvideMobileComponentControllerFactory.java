/*
 * Builds a MobileComponentController by passing fourteen dependencies to
 * MobileComponentModule.provideMobileComponentController. The component wires the factory through
 * create, which stores one Provider per dependency. When get runs, it resolves those providers in
 * parameter order and hands the results to the static provide method, which calls the module and
 * rejects a null result. Two dependencies, the AdvertisementManager and the AdvertViewPresenter,
 * are passed as Dagger Lazy wrappers rather than instances, so they are built only when the
 * controller first asks for them.
 */
package tech.galvatix.player.internal.core;

import android.content.Context;
import android.view.ViewGroup;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.MobileComponentController;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager;
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter;
import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent;
import tech.galvatix.player.internal.feature.statistics.StatisticHolder;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;
import tech.galvatix.player.pub.view.AdvertPlayerController;

public final class MobileComponentModule_ProvideMobileComponentControllerFactory implements Factory<MobileComponentController> {
  /**
   * The module instance that does the actual construction; the factory keeps it so that get can
   * call it on every request.
   */
  private final MobileComponentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<UmaExoPlayer> umaExoPlayerProvider;

  private final Provider<ViewGroup> componentContainerProvider;

  private final Provider<StatisticHolder> statisticHolderProvider;

  private final Provider<PlayerPreferences> playerPreferencesProvider;

  private final Provider<UmaPlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  /**
   * This provider is only ever read through DoubleCheck.lazy in get and never called directly, so
   * creating a controller does not create an AdvertisementManager.
   */
  private final Provider<AdvertisementManager> advertisementManagerProvider;

  private final Provider<PlaybackParamsHolder> playbackParamsHolderProvider;

  private final Provider<ErrorLoggerComponent> errorLoggerComponentProvider;

  private final Provider<MobileVisualPlaybackHandler> visualPlaybackHandlerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * This provider is also read only through DoubleCheck.lazy, so the presenter is built on the
   * controller's first Lazy.get call and not during construction.
   */
  private final Provider<AdvertViewPresenter> advertViewPresenterProvider;

  /**
   * The constructor only stores the providers and calls none of them. Wiring the graph therefore
   * builds no dependency, and a null provider fails only when get runs.
   */
  public MobileComponentModule_ProvideMobileComponentControllerFactory(MobileComponentModule module,
      Provider<Context> contextProvider, Provider<EventManager> eventManagerProvider,
      Provider<UmaExoPlayer> umaExoPlayerProvider, Provider<ViewGroup> componentContainerProvider,
      Provider<StatisticHolder> statisticHolderProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<UmaPlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerComponent> errorLoggerComponentProvider,
      Provider<MobileVisualPlaybackHandler> visualPlaybackHandlerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<AdvertViewPresenter> advertViewPresenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.umaExoPlayerProvider = umaExoPlayerProvider;
    this.componentContainerProvider = componentContainerProvider;
    this.statisticHolderProvider = statisticHolderProvider;
    this.playerPreferencesProvider = playerPreferencesProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
    this.playbackParamsHolderProvider = playbackParamsHolderProvider;
    this.errorLoggerComponentProvider = errorLoggerComponentProvider;
    this.visualPlaybackHandlerProvider = visualPlaybackHandlerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.advertViewPresenterProvider = advertViewPresenterProvider;
  }

  /**
   * Nothing here keeps the result, so each call builds a new controller unless the module or a
   * scope around this factory caches it. Arguments are evaluated left to right, so the providers
   * run from context to componentEventManager; if one throws, the later ones are not called. Each
   * call also creates two fresh Lazy wrappers. For example, two calls give two Lazy instances, and
   * each creates its own AdvertisementManager on first use unless that binding is scoped.
   */
  @Override
  public MobileComponentController get() {
    return provideMobileComponentController(module, contextProvider.get(), eventManagerProvider.get(), umaExoPlayerProvider.get(), componentContainerProvider.get(), statisticHolderProvider.get(), playerPreferencesProvider.get(), playerControllerProvider.get(), advertPlayerControllerProvider.get(), DoubleCheck.lazy(advertisementManagerProvider), playbackParamsHolderProvider.get(), errorLoggerComponentProvider.get(), visualPlaybackHandlerProvider.get(), componentEventManagerProvider.get(), DoubleCheck.lazy(advertViewPresenterProvider));
  }

  /**
   * This is how the component obtains the factory. It takes the module and the fourteen providers
   * in the same order the constructor expects.
   */
  public static MobileComponentModule_ProvideMobileComponentControllerFactory create(
      MobileComponentModule module, Provider<Context> contextProvider,
      Provider<EventManager> eventManagerProvider, Provider<UmaExoPlayer> umaExoPlayerProvider,
      Provider<ViewGroup> componentContainerProvider,
      Provider<StatisticHolder> statisticHolderProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<UmaPlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerComponent> errorLoggerComponentProvider,
      Provider<MobileVisualPlaybackHandler> visualPlaybackHandlerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<AdvertViewPresenter> advertViewPresenterProvider) {
    return new MobileComponentModule_ProvideMobileComponentControllerFactory(module, contextProvider, eventManagerProvider, umaExoPlayerProvider, componentContainerProvider, statisticHolderProvider, playerPreferencesProvider, playerControllerProvider, advertPlayerControllerProvider, advertisementManagerProvider, playbackParamsHolderProvider, errorLoggerComponentProvider, visualPlaybackHandlerProvider, componentEventManagerProvider, advertViewPresenterProvider);
  }

  /**
   * This method can be called without a factory instance by code that already holds the values.
   * Objects.requireNonNull turns a null return from the module into a NullPointerException with
   * the message below, so callers always receive a non-null controller.
   */
  public static MobileComponentController provideMobileComponentController(
      MobileComponentModule instance, Context context, EventManager eventManager,
      UmaExoPlayer umaExoPlayer, ViewGroup componentContainer, StatisticHolder statisticHolder,
      PlayerPreferences playerPreferences, UmaPlayerController playerController,
      AdvertPlayerController advertPlayerController,
      Lazy<AdvertisementManager> advertisementManagerLazy,
      PlaybackParamsHolder playbackParamsHolder, ErrorLoggerComponent errorLoggerComponent,
      MobileVisualPlaybackHandler visualPlaybackHandler,
      ComponentEventManager componentEventManager,
      Lazy<AdvertViewPresenter> advertViewPresenterLazy) {
    return Objects.requireNonNull(instance.provideMobileComponentController(context, eventManager, umaExoPlayer, componentContainer, statisticHolder, playerPreferences, playerController, advertPlayerController, advertisementManagerLazy, playbackParamsHolder, errorLoggerComponent, visualPlaybackHandler, componentEventManager, advertViewPresenterLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
