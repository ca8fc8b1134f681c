/*
 * Returns the module's PlayerStateDelegate on each get() and needs no dependencies of its own. A
 * null from providePlayerStateDelegate becomes a NullPointerException with the message below.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.core.presentation.presenter.PlayerStateDelegate;

public final class PlayerModule_ProvidePlayerStateDelegateFactory implements Factory<PlayerStateDelegate> {
  private final PlayerModule module;

  public PlayerModule_ProvidePlayerStateDelegateFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerStateDelegate get() {
    // Nothing is cached here, so each call asks the module again for a delegate.
    return providePlayerStateDelegate(module);
  }

  public static PlayerModule_ProvidePlayerStateDelegateFactory create(PlayerModule module) {
    return new PlayerModule_ProvidePlayerStateDelegateFactory(module);
  }

  public static PlayerStateDelegate providePlayerStateDelegate(PlayerModule instance) {
    return Objects.requireNonNull(instance.providePlayerStateDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
