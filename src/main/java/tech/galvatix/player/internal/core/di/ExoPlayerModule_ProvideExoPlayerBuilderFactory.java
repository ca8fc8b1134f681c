/*
 * All resolving happens in get, once per call; the constructor and create only store the module
 * and the providers. get then goes through the static provideExoPlayerBuilder, which hands the
 * values to the module and null-checks its result. Because each get resolves again, two gets may
 * give builders built on different dependency instances, depending on how the providers behave.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Produces an ExoPlayer.Builder from a Context, a bandwidth meter, a track selector and an HTTP data
 * source factory. The caller receives a Builder, not a built player.
 */
public final class ExoPlayerModule_ProvideExoPlayerBuilderFactory implements Factory<ExoPlayer.Builder> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  /**
   * The video track parser factory also requests DefaultTrackSelector. Whether both receive one
   * shared selector depends on the providers passed in, not on this class.
   */
  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider;

  /**
   * Nothing is resolved here, so a dependency that cannot be built is only discovered at the first
   * get.
   */
  public ExoPlayerModule_ProvideExoPlayerBuilderFactory(ExoPlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.defaultHttpDataSourceFactoryProvider = defaultHttpDataSourceFactoryProvider;
  }

  @Override
  public ExoPlayer.Builder get() {
    // Arguments are evaluated left to right, so the providers resolve in this order: context, then
    // bandwidth meter, then track selector, then HTTP data source factory.
    return provideExoPlayerBuilder(module, contextProvider.get(), bandwidthMeterProvider.get(), trackSelectorProvider.get(), defaultHttpDataSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvideExoPlayerBuilderFactory create(ExoPlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider) {
    return new ExoPlayerModule_ProvideExoPlayerBuilderFactory(module, contextProvider, bandwidthMeterProvider, trackSelectorProvider, defaultHttpDataSourceFactoryProvider);
  }

  /**
   * Static path for callers that already hold the four values. They go to the module in the same
   * order and unchecked, and only a null builder is rejected, with NullPointerException.
   */
  public static ExoPlayer.Builder provideExoPlayerBuilder(ExoPlayerModule instance, Context context,
      DefaultBandwidthMeter bandwidthMeter, DefaultTrackSelector trackSelector,
      DefaultHttpDataSource.Factory defaultHttpDataSourceFactory) {
    ExoPlayer.Builder builder = instance.provideExoPlayerBuilder(context, bandwidthMeter, trackSelector, defaultHttpDataSourceFactory);
    Objects.requireNonNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
