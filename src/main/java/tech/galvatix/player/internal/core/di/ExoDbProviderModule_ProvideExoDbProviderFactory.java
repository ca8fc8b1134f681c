/*
 * Supplies an ExoDatabaseProvider built by ExoDbProviderModule from a Context that a Context
 * provider resolves. Each get call first resolves the context and then asks the module, so every
 * call reaches the module again. A null provider from the module ends in NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExoDbProviderModule_ProvideExoDbProviderFactory implements Factory<ExoDatabaseProvider> {
  private final ExoDbProviderModule module;

  private final Provider<Context> contextProvider;

  public ExoDbProviderModule_ProvideExoDbProviderFactory(ExoDbProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoDatabaseProvider get() {
    return provideExoDbProvider(module, contextProvider.get());
  }

  public static ExoDbProviderModule_ProvideExoDbProviderFactory create(ExoDbProviderModule module,
      Provider<Context> contextProvider) {
    return new ExoDbProviderModule_ProvideExoDbProviderFactory(module, contextProvider);
  }

  /**
   * Static variant for callers that already hold a Context. It skips the provider and checks only
   * the result for null.
   */
  public static ExoDatabaseProvider provideExoDbProvider(ExoDbProviderModule instance,
      Context context) {
    ExoDatabaseProvider provider = instance.provideExoDbProvider(context);
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
