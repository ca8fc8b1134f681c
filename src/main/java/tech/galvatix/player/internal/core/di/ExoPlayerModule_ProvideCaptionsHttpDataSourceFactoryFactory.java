/*
 * Supplies a CaptionsHttpDataSourceFactory that ExoPlayerModule builds from a user agent String.
 * The String comes from a Provider<String> resolved on every get call, so a change in what that
 * provider returns reaches the next factory produced. A null factory from the module ends in
 * NullPointerException with the @Provides message.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory;

public final class ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory implements Factory<CaptionsHttpDataSourceFactory> {
  private final ExoPlayerModule module;

  private final Provider<String> userAgentProvider;

  public ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory(ExoPlayerModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public CaptionsHttpDataSourceFactory get() {
    return provideCaptionsHttpDataSourceFactory(module, userAgentProvider.get());
  }

  public static ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory create(
      ExoPlayerModule module, Provider<String> userAgentProvider) {
    return new ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory(module, userAgentProvider);
  }

  /**
   * Forwards the user agent unchanged, with no null or empty check on it. Only the module's return
   * value is checked.
   */
  public static CaptionsHttpDataSourceFactory provideCaptionsHttpDataSourceFactory(
      ExoPlayerModule instance, String userAgent) {
    CaptionsHttpDataSourceFactory factory = instance.provideCaptionsHttpDataSourceFactory(userAgent);
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
