/*
 * Supplies PlayerPreferences built from a Context. get() takes the Context from its provider at
 * call time and passes it to PlayerModule.providePlayerPreference, rejecting a null result.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.PlayerPreferences;

public final class PlayerModule_ProvidePlayerPreferenceFactory implements Factory<PlayerPreferences> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvidePlayerPreferenceFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerPreferences get() {
    // The Context is fetched on every call, and this class caches nothing, so each get() asks the
    // module for preferences again.
    return providePlayerPreference(module, contextProvider.get());
  }

  public static PlayerModule_ProvidePlayerPreferenceFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvidePlayerPreferenceFactory(module, contextProvider);
  }

  public static PlayerPreferences providePlayerPreference(PlayerModule instance, Context context) {
    // A null from providePlayerPreference becomes a NullPointerException with the message below.
    return Objects.requireNonNull(instance.providePlayerPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
