/*
 * Supplies the DefaultHttpDataSource.Factory that ExoPlayerModule builds from a user agent String.
 * get resolves the String provider and passes the value straight to the module. A null return
 * raises NullPointerException instead of reaching callers. The builder and data source factories
 * in this package take this same type as an input through their own providers.
 */
package tech.galvatix.player.internal.core.di;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory implements Factory<DefaultHttpDataSource.Factory> {
  private final ExoPlayerModule module;

  /**
   * Resolved once per get call; this class keeps no copy of the resulting String.
   */
  private final Provider<String> userAgentProvider;

  public ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory(ExoPlayerModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public DefaultHttpDataSource.Factory get() {
    return provideDefaultHttpDataSourceFactory(module, userAgentProvider.get());
  }

  public static ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory create(
      ExoPlayerModule module, Provider<String> userAgentProvider) {
    return new ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory(module, userAgentProvider);
  }

  public static DefaultHttpDataSource.Factory provideDefaultHttpDataSourceFactory(ExoPlayerModule instance,
      String userAgent) {
    DefaultHttpDataSource.Factory factory = instance.provideDefaultHttpDataSourceFactory(userAgent);
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
