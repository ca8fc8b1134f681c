/*
 * Supplies an Integer quality type, which PlayerModule.provideQualityType computes from a Context
 * resolved on every get().
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerModule_ProvideQualityTypeFactory implements Factory<Integer> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvideQualityTypeFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // Returns the boxed Integer as given; a new Context is fetched and the module is asked again
    // on each call.
    return provideQualityType(module, contextProvider.get());
  }

  public static PlayerModule_ProvideQualityTypeFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideQualityTypeFactory(module, contextProvider);
  }

  public static Integer provideQualityType(PlayerModule instance, Context context) {
    // Unlike the other provide methods in this package, this result is returned without
    // Objects.requireNonNull, so whatever Integer the module gives, null included, reaches the
    // caller unchanged.
    return instance.provideQualityType(context);
  }
}
