/*
 * Supplies the UmaPlayerController by resolving a Context and a PlayerPresenterInput and handing
 * both to PlayerModule.provideUmaPlayer. Nothing is resolved at construction time, and each get()
 * repeats the resolution and the module call.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.UmaPlayerController;
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenterInput;

public final class PlayerModule_ProvideUmaPlayerFactory implements Factory<UmaPlayerController> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PlayerPresenterInput> playerPresenterInputProvider;

  public PlayerModule_ProvideUmaPlayerFactory(PlayerModule module,
      Provider<Context> contextProvider,
      Provider<PlayerPresenterInput> playerPresenterInputProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerPresenterInputProvider = playerPresenterInputProvider;
  }

  /**
   * Resolves the context before the presenter input. If the context provider throws, the presenter
   * input is never requested.
   */
  @Override
  public UmaPlayerController get() {
    return provideUmaPlayer(module, contextProvider.get(), playerPresenterInputProvider.get());
  }

  public static PlayerModule_ProvideUmaPlayerFactory create(PlayerModule module,
      Provider<Context> contextProvider,
      Provider<PlayerPresenterInput> playerPresenterInputProvider) {
    return new PlayerModule_ProvideUmaPlayerFactory(module, contextProvider, playerPresenterInputProvider);
  }

  /**
   * Direct entry point for callers that already have both values, bypassing the providers.
   */
  public static UmaPlayerController provideUmaPlayer(PlayerModule instance, Context context,
      PlayerPresenterInput playerPresenterInput) {
    UmaPlayerController provided = instance.provideUmaPlayer(context, playerPresenterInput);
    // Rejects a null controller from the module with a NullPointerException.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
