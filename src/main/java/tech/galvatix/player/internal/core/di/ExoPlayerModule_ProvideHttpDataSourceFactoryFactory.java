/*
 * Supplies a DefaultDataSourceFactory by resolving a Context, a DefaultBandwidthMeter and a
 * DefaultHttpDataSource.Factory and passing them to ExoPlayerModule.provideHttpDataSourceFactory.
 * The returned type is DefaultDataSourceFactory, and the HTTP data source factory is only one of
 * the module's three inputs. Each get resolves all three providers afresh, left to right, and asks
 * the module again. A null result raises NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideHttpDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  private final Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider;

  /**
   * Keeps the three providers unresolved, so construction does no work and any failure to build a
   * dependency shows up on the first get.
   */
  public ExoPlayerModule_ProvideHttpDataSourceFactoryFactory(ExoPlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider,
      Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
    this.defaultHttpDataSourceFactoryProvider = defaultHttpDataSourceFactoryProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    return provideHttpDataSourceFactory(module, contextProvider.get(), defaultBandwidthMeterProvider.get(), defaultHttpDataSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvideHttpDataSourceFactoryFactory create(ExoPlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider,
      Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider) {
    return new ExoPlayerModule_ProvideHttpDataSourceFactoryFactory(module, contextProvider, defaultBandwidthMeterProvider, defaultHttpDataSourceFactoryProvider);
  }

  /**
   * Static route for callers holding resolved values. The arguments pass unchanged and in the same
   * order, and only the returned factory is checked for null.
   */
  public static DefaultDataSourceFactory provideHttpDataSourceFactory(ExoPlayerModule instance,
      Context context, DefaultBandwidthMeter defaultBandwidthMeter,
      DefaultHttpDataSource.Factory defaultHttpDataSourceFactory) {
    DefaultDataSourceFactory dataSourceFactory = instance.provideHttpDataSourceFactory(context, defaultBandwidthMeter, defaultHttpDataSourceFactory);
    Objects.requireNonNull(dataSourceFactory, "Cannot return null from a non-@Nullable @Provides method");
    return dataSourceFactory;
  }
}
