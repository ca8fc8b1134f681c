/*
 * Supplies a ComponentEventManager straight from PlayerModule.provideComponentEventManager, with
 * no other dependencies. Each get() calls the module method again, and a null result is rejected
 * with a NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;

public final class PlayerModule_ProvideComponentEventManagerFactory implements Factory<ComponentEventManager> {
  private final PlayerModule module;

  public PlayerModule_ProvideComponentEventManagerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public ComponentEventManager get() {
    // Returns one shared manager only if the module method or this factory's scoping ensures it;
    // this call adds no caching.
    return provideComponentEventManager(module);
  }

  public static PlayerModule_ProvideComponentEventManagerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideComponentEventManagerFactory(module);
  }

  public static ComponentEventManager provideComponentEventManager(PlayerModule instance) {
    return Objects.requireNonNull(instance.provideComponentEventManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
