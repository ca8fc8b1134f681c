/*
 * Wires four controllers into an existing FlutterHolder by setter: a PipController, a
 * PlayerController, an AdvertPlayerController and a MobileComponentController. The providers are
 * kept from construction and read only when injectMembers runs, once each per call, in the order
 * pip, player, advert, component. Each value passes through a static helper that just calls the
 * setter, so the same helpers serve callers that already have the objects.
 */
package tech.galvatix.player.pub;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.MobileComponentController;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PipController;
import tech.galvatix.player.pub.view.PlayerController;

public final class FlutterHolder_MembersInjector implements MembersInjector<FlutterHolder> {
  private final Provider<PipController> pipControllerProvider;

  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  private final Provider<MobileComponentController> componentControllerProvider;

  /**
   * Only stores the providers, so a provider that cannot supply its value fails later in
   * injectMembers, not here.
   */
  public FlutterHolder_MembersInjector(Provider<PipController> pipControllerProvider,
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider) {
    this.pipControllerProvider = pipControllerProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.componentControllerProvider = componentControllerProvider;
  }

  @Override
  public void injectMembers(FlutterHolder instance) {
    // If a provider throws, the setters after it in this sequence are not called, and the holder
    // is left with only part of its controllers.
    injectSetPipController(instance, pipControllerProvider.get());
    injectSetPlayerController(instance, playerControllerProvider.get());
    injectSetAdvertPlayerController(instance, advertPlayerControllerProvider.get());
    // The $player_mobileRelease suffix is part of the setter's actual name on FlutterHolder. This
    // call must match that name exactly, so renaming either side breaks it.
    injectSetComponentController$player_mobileRelease(instance, componentControllerProvider.get());
  }

  public static MembersInjector<FlutterHolder> create(
      Provider<PipController> pipControllerProvider,
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider) {
    return new FlutterHolder_MembersInjector(pipControllerProvider, playerControllerProvider, advertPlayerControllerProvider, componentControllerProvider);
  }

  public static void injectSetPipController(FlutterHolder instance, PipController pipController) {
    instance.setPipController(pipController);
  }

  public static void injectSetPlayerController(FlutterHolder instance,
      PlayerController playerController) {
    instance.setPlayerController(playerController);
  }

  public static void injectSetAdvertPlayerController(FlutterHolder instance,
      AdvertPlayerController advertPlayerController) {
    instance.setAdvertPlayerController(advertPlayerController);
  }

  public static void injectSetComponentController$player_mobileRelease(FlutterHolder instance,
      MobileComponentController componentController) {
    instance.setComponentController$player_mobileRelease(componentController);
  }
}
