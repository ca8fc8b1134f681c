/*
 * Produces an ExoPlayerErrorCallback from a UmaProvider via
 * PlayerModule.provideExoPlayerErrorCallback. The UmaProvider is the type
 * NetworkModule_ProvideProviderFactory builds, so this player-side object relies on the network
 * module's chain.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.content.uma.UmaProvider;
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback;

public final class PlayerModule_ProvideExoPlayerErrorCallbackFactory implements Factory<ExoPlayerErrorCallback> {
  private final PlayerModule module;

  /**
   * Resolving this can in turn ask for an event manager, interactor input, visitor input and Gson,
   * which are the inputs UmaProvider is assembled from.
   */
  private final Provider<UmaProvider> umaProvider;

  public PlayerModule_ProvideExoPlayerErrorCallbackFactory(PlayerModule module,
      Provider<UmaProvider> umaProvider) {
    this.module = module;
    this.umaProvider = umaProvider;
  }

  @Override
  public ExoPlayerErrorCallback get() {
    // The UmaProvider is requested again on every call, so callbacks share one only if that
    // provider returns the same instance.
    return provideExoPlayerErrorCallback(module, umaProvider.get());
  }

  public static PlayerModule_ProvideExoPlayerErrorCallbackFactory create(PlayerModule module,
      Provider<UmaProvider> umaProvider) {
    return new PlayerModule_ProvideExoPlayerErrorCallbackFactory(module, umaProvider);
  }

  public static ExoPlayerErrorCallback provideExoPlayerErrorCallback(PlayerModule instance,
      UmaProvider umaProvider) {
    // A null callback from the module fails here with a NullPointerException and this message.
    return Objects.requireNonNull(instance.provideExoPlayerErrorCallback(umaProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
