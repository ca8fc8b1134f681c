/*
 * Supplies a DefaultBandwidthMeter from ExoPlayerModule.getDefaultDefaultBandwidthMeter, passing
 * it the Context resolved from the context provider. get resolves the context on every call and
 * then asks the module, and this class keeps no meter of its own. Null from the module raises
 * NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory implements Factory<DefaultBandwidthMeter> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  public ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultBandwidthMeter get() {
    return getDefaultDefaultBandwidthMeter(module, contextProvider.get());
  }

  public static ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory create(
      ExoPlayerModule module, Provider<Context> contextProvider) {
    return new ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory(module, contextProvider);
  }

  /**
   * Takes an already resolved Context. Only the returned meter is null-checked; the context is
   * passed through as given.
   */
  public static DefaultBandwidthMeter getDefaultDefaultBandwidthMeter(ExoPlayerModule instance,
      Context context) {
    DefaultBandwidthMeter bandwidthMeter = instance.getDefaultDefaultBandwidthMeter(context);
    Objects.requireNonNull(bandwidthMeter, "Cannot return null from a non-@Nullable @Provides method");
    return bandwidthMeter;
  }
}
