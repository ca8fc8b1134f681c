package tech.galvatix.player.pub.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.MobileComponentController;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;

/**
 * Sets the controllers, the lifecycle listener and the component event manager on an existing
 * UmaPlayerFragment through setters.
 */
public final class UmaPlayerFragment_MembersInjector implements MembersInjector<UmaPlayerFragment> {
  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  private final Provider<PipController> pipControllerProvider;

  private final Provider<MobileComponentController> componentControllerProvider;

  private final Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  public UmaPlayerFragment_MembersInjector(Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<PipController> pipControllerProvider,
      Provider<MobileComponentController> componentControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.pipControllerProvider = pipControllerProvider;
    this.componentControllerProvider = componentControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  public static MembersInjector<UmaPlayerFragment> create(
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<PipController> pipControllerProvider,
      Provider<MobileComponentController> componentControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    return new UmaPlayerFragment_MembersInjector(playerControllerProvider, advertPlayerControllerProvider, pipControllerProvider, componentControllerProvider, lifecycleListenerProvider, componentEventManagerProvider);
  }

  @Override
  public void injectMembers(UmaPlayerFragment instance) {
    injectSetPlayerController(instance, playerControllerProvider.get());
    injectSetAdvertPlayerController(instance, advertPlayerControllerProvider.get());
    injectSetPipController(instance, pipControllerProvider.get());
    injectSetComponentController$player_mobileRelease(instance, componentControllerProvider.get());
    injectSetLifecycleListener$player_mobileRelease(instance, lifecycleListenerProvider.get());
    injectSetComponentEventManager$player_mobileRelease(instance, componentEventManagerProvider.get());
  }

  public static void injectSetPlayerController(UmaPlayerFragment instance,
      PlayerController playerController) {
    instance.setPlayerController(playerController);
  }

  public static void injectSetAdvertPlayerController(UmaPlayerFragment instance,
      AdvertPlayerController advertPlayerController) {
    instance.setAdvertPlayerController(advertPlayerController);
  }

  public static void injectSetPipController(UmaPlayerFragment instance,
      PipController pipController) {
    instance.setPipController(pipController);
  }

  public static void injectSetComponentController$player_mobileRelease(UmaPlayerFragment instance,
      MobileComponentController componentController) {
    instance.setComponentController$player_mobileRelease(componentController);
  }

  public static void injectSetLifecycleListener$player_mobileRelease(UmaPlayerFragment instance,
      UmaFragmentLifecycleListener lifecycleListener) {
    instance.setLifecycleListener$player_mobileRelease(lifecycleListener);
  }

  public static void injectSetComponentEventManager$player_mobileRelease(
      UmaPlayerFragment instance, ComponentEventManager componentEventManager) {
    instance.setComponentEventManager$player_mobileRelease(componentEventManager);
  }
}
