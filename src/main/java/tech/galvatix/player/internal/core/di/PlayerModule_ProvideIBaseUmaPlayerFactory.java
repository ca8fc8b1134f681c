/*
 * Exposes a UmaPlayerController under the public PlayerController type. get() resolves the
 * controller from its provider and lets PlayerModule.provideIBaseUmaPlayer turn it into the value
 * that PlayerController injection sites receive.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.UmaPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

public final class PlayerModule_ProvideIBaseUmaPlayerFactory implements Factory<PlayerController> {
  private final PlayerModule module;

  /**
   * Resolved only inside get(), so the controller is requested once per get() call and not when
   * the factory is created.
   */
  private final Provider<UmaPlayerController> umaPlayerProvider;

  public PlayerModule_ProvideIBaseUmaPlayerFactory(PlayerModule module,
      Provider<UmaPlayerController> umaPlayerProvider) {
    this.module = module;
    this.umaPlayerProvider = umaPlayerProvider;
  }

  @Override
  public PlayerController get() {
    return provideIBaseUmaPlayer(module, umaPlayerProvider.get());
  }

  public static PlayerModule_ProvideIBaseUmaPlayerFactory create(PlayerModule module,
      Provider<UmaPlayerController> umaPlayerProvider) {
    return new PlayerModule_ProvideIBaseUmaPlayerFactory(module, umaPlayerProvider);
  }

  public static PlayerController provideIBaseUmaPlayer(PlayerModule instance,
      UmaPlayerController umaPlayer) {
    // Null from the module is rejected here with a NullPointerException, so this path never hands
    // a null PlayerController to a caller.
    return Objects.requireNonNull(instance.provideIBaseUmaPlayer(umaPlayer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
