/*
 * Produces the PlayerCallbackHandler by calling the module's no-argument
 * providePlayerCallbackHandler on each get(). The class stores only the module and checks the
 * result for null.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.feature.playback.PlayerCallbackHandler;

public final class PlayerModule_ProvidePlayerCallbackHandlerFactory implements Factory<PlayerCallbackHandler> {
  private final PlayerModule module;

  public PlayerModule_ProvidePlayerCallbackHandlerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerCallbackHandler get() {
    // Each call asks the module again; this class keeps no handler between calls.
    return providePlayerCallbackHandler(module);
  }

  public static PlayerModule_ProvidePlayerCallbackHandlerFactory create(PlayerModule module) {
    return new PlayerModule_ProvidePlayerCallbackHandlerFactory(module);
  }

  public static PlayerCallbackHandler providePlayerCallbackHandler(PlayerModule instance) {
    // Throws a NullPointerException with the message below if the module returns null.
    return Objects.requireNonNull(instance.providePlayerCallbackHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
