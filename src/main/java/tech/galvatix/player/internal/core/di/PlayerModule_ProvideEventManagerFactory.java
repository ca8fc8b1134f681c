/*
 * Supplies an EventManager by calling PlayerModule.provideEventManager on each get(). A null
 * result is rejected with a NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.core.component.EventManager;

public final class PlayerModule_ProvideEventManagerFactory implements Factory<EventManager> {
  private final PlayerModule module;

  public PlayerModule_ProvideEventManagerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public EventManager get() {
    // No instance is kept here, so sharing one EventManager depends on the module method or on how
    // this factory is scoped.
    return provideEventManager(module);
  }

  public static PlayerModule_ProvideEventManagerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideEventManagerFactory(module);
  }

  public static EventManager provideEventManager(PlayerModule instance) {
    // The message names the cause when the module returns null instead of an EventManager.
    return Objects.requireNonNull(instance.provideEventManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
