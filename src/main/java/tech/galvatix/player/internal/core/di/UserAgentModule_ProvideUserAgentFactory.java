/*
 * Supplies the user agent String by passing a resolved Context to
 * UserAgentModule.provideUserAgent. Each get() asks the module again.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UserAgentModule_ProvideUserAgentFactory implements Factory<String> {
  private final UserAgentModule module;

  private final Provider<Context> contextProvider;

  public UserAgentModule_ProvideUserAgentFactory(UserAgentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on each call and does not cache the resulting String.
   */
  @Override
  public String get() {
    return provideUserAgent(module, contextProvider.get());
  }

  public static UserAgentModule_ProvideUserAgentFactory create(UserAgentModule module,
      Provider<Context> contextProvider) {
    return new UserAgentModule_ProvideUserAgentFactory(module, contextProvider);
  }

  public static String provideUserAgent(UserAgentModule instance, Context context) {
    String provided = instance.provideUserAgent(context);
    // A null user agent from the module is rejected with a NullPointerException.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
