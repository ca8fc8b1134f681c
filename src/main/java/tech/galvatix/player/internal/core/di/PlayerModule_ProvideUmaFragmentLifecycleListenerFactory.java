/*
 * Supplies a UmaFragmentLifecycleListener by resolving a ComponentEventManager and passing it to
 * PlayerModule.provideUmaFragmentLifecycleListener. Each get() resolves the manager and calls the
 * module again.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;

public final class PlayerModule_ProvideUmaFragmentLifecycleListenerFactory implements Factory<UmaFragmentLifecycleListener> {
  private final PlayerModule module;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  public PlayerModule_ProvideUmaFragmentLifecycleListenerFactory(PlayerModule module,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.module = module;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  /**
   * Asks the provider for a fresh ComponentEventManager on each call. Whether that is the same
   * object every time depends on the provider passed in.
   */
  @Override
  public UmaFragmentLifecycleListener get() {
    return provideUmaFragmentLifecycleListener(module, componentEventManagerProvider.get());
  }

  public static PlayerModule_ProvideUmaFragmentLifecycleListenerFactory create(PlayerModule module,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    return new PlayerModule_ProvideUmaFragmentLifecycleListenerFactory(module, componentEventManagerProvider);
  }

  public static UmaFragmentLifecycleListener provideUmaFragmentLifecycleListener(
      PlayerModule instance, ComponentEventManager componentEventManager) {
    UmaFragmentLifecycleListener provided = instance.provideUmaFragmentLifecycleListener(componentEventManager);
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // injection site.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
