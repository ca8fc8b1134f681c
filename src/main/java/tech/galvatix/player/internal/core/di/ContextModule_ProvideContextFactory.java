/*
 * Supplies an Android Context by calling ContextModule.provideContext on every get and throwing
 * NullPointerException, with the @Provides message, if the module returns null. It takes no
 * providers, so its only input is the module given to the constructor or to create.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContextModule instance) {
    Context context = instance.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
