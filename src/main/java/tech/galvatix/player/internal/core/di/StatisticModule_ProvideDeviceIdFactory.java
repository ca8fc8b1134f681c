/*
 * Supplies a device identifier String by passing a Context and PlayerPreferences to
 * StatisticModule.provideDeviceId. Each get() resolves both providers and calls the module again.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.PlayerPreferences;

/**
 * Produces a plain String, the same type the user agent factory produces. Which String a consumer
 * receives depends on how this factory is wired into the graph, not on this class.
 */
public final class StatisticModule_ProvideDeviceIdFactory implements Factory<String> {
  private final StatisticModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PlayerPreferences> playerPreferencesProvider;

  public StatisticModule_ProvideDeviceIdFactory(StatisticModule module,
      Provider<Context> contextProvider,
      Provider<PlayerPreferences> playerPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerPreferencesProvider = playerPreferencesProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(module, contextProvider.get(), playerPreferencesProvider.get());
  }

  public static StatisticModule_ProvideDeviceIdFactory create(StatisticModule module,
      Provider<Context> contextProvider,
      Provider<PlayerPreferences> playerPreferencesProvider) {
    return new StatisticModule_ProvideDeviceIdFactory(module, contextProvider, playerPreferencesProvider);
  }

  public static String provideDeviceId(StatisticModule instance, Context context,
      PlayerPreferences playerPreferences) {
    String provided = instance.provideDeviceId(context, playerPreferences);
    // A null device id from the module causes a NullPointerException with this message.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
