/*
 * Hands out the module's Handler; with no dependencies, get() simply calls provideHandler on the
 * stored module.
 */
package tech.galvatix.player.internal.core.di;

import android.os.Handler;

import dagger.internal.Factory;

import java.util.Objects;

public final class PlayerModule_ProvideHandlerFactory implements Factory<Handler> {
  private final PlayerModule module;

  public PlayerModule_ProvideHandlerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Nothing is cached here, so each call goes back to the module.
    return provideHandler(module);
  }

  public static PlayerModule_ProvideHandlerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(PlayerModule instance) {
    // A null Handler from the module becomes a NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
