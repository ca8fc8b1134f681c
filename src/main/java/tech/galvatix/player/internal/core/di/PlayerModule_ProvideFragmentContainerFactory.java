/*
 * Supplies the ViewGroup used as a fragment container. On each get() it resolves a Context through
 * its provider and passes it to PlayerModule.provideFragmentContainer.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;
import android.view.ViewGroup;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PlayerModule_ProvideFragmentContainerFactory implements Factory<ViewGroup> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvideFragmentContainerFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewGroup get() {
    // The Context is fetched fresh on every call, so each get() asks the module for a container
    // again.
    return provideFragmentContainer(module, contextProvider.get());
  }

  public static PlayerModule_ProvideFragmentContainerFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideFragmentContainerFactory(module, contextProvider);
  }

  public static ViewGroup provideFragmentContainer(PlayerModule instance, Context context) {
    // A null container from the module makes requireNonNull throw a NullPointerException with this
    // message.
    return Objects.requireNonNull(instance.provideFragmentContainer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
