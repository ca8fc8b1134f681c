/*
 * Injects five collaborators into an existing UmaPlayer through setters: player and advert player
 * controllers, a MobileComponentController, an UmaFragmentLifecycleListener and a
 * ComponentEventManager. create and the constructor only hold the providers. injectMembers reads
 * each provider once per call and forwards the value to a static helper that calls the matching
 * setter. Three setters carry the $player_mobileRelease suffix, and the helpers use those names
 * exactly as UmaPlayer declares them.
 */
package tech.galvatix.player.pub;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.MobileComponentController;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

public final class UmaPlayer_MembersInjector implements MembersInjector<UmaPlayer> {
  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  private final Provider<MobileComponentController> componentControllerProvider;

  private final Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * Nothing is fetched here, so constructing the injector has no side effects on the providers.
   */
  public UmaPlayer_MembersInjector(Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.componentControllerProvider = componentControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  @Override
  public void injectMembers(UmaPlayer instance) {
    // The order is fixed: player controller, advert controller, component controller, lifecycle
    // listener, event manager. A throwing provider stops the sequence, and the later setters are
    // skipped for this instance.
    injectSetPlayerController(instance, playerControllerProvider.get());
    injectSetAdvertPlayerController(instance, advertPlayerControllerProvider.get());
    injectSetComponentController$player_mobileRelease(instance, componentControllerProvider.get());
    injectSetLifecycleListener$player_mobileRelease(instance, lifecycleListenerProvider.get());
    // ComponentEventManager is also what PipModule_ProvidePipControllerFactory passes to
    // PipModule. Whether the player and the PIP controller see the same manager depends on the
    // scope of the providers given to each.
    injectSetComponentEventManager$player_mobileRelease(instance, componentEventManagerProvider.get());
  }

  public static MembersInjector<UmaPlayer> create(
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    return new UmaPlayer_MembersInjector(playerControllerProvider, advertPlayerControllerProvider, componentControllerProvider, lifecycleListenerProvider, componentEventManagerProvider);
  }

  public static void injectSetPlayerController(UmaPlayer instance,
      PlayerController playerController) {
    instance.setPlayerController(playerController);
  }

  public static void injectSetAdvertPlayerController(UmaPlayer instance,
      AdvertPlayerController advertPlayerController) {
    instance.setAdvertPlayerController(advertPlayerController);
  }

  public static void injectSetComponentController$player_mobileRelease(UmaPlayer instance,
      MobileComponentController componentController) {
    instance.setComponentController$player_mobileRelease(componentController);
  }

  /**
   * This helper only calls the setter; nothing here registers the listener with a fragment
   * lifecycle.
   */
  public static void injectSetLifecycleListener$player_mobileRelease(UmaPlayer instance,
      UmaFragmentLifecycleListener lifecycleListener) {
    instance.setLifecycleListener$player_mobileRelease(lifecycleListener);
  }

  /**
   * Like the other suffixed helpers, its name must stay in step with the setter name on UmaPlayer.
   */
  public static void injectSetComponentEventManager$player_mobileRelease(UmaPlayer instance,
      ComponentEventManager componentEventManager) {
    instance.setComponentEventManager$player_mobileRelease(componentEventManager);
  }
}
