/*
 * Assembles the MediaSourceHelper from five inputs: a user-agent String, content parameters, the
 * player listener, an error handling policy and a bandwidth meter. The constructor and create()
 * only store references, and nothing is resolved until get(). get() resolves the five providers
 * and passes the values to the static provideMediaSourceHelper. That method calls the module and
 * turns a null result into a NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.playback.UmaErrorHandlingPolicy;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener;
import tech.galvatix.player.internal.feature.playback.content.ContentParams;
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelper;

public final class PlayerModule_ProvideMediaSourceHelperFactory implements Factory<MediaSourceHelper> {
  private final PlayerModule module;

  /**
   * Bound as a plain String; the value goes to the module unchanged as its userAgent argument.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<ContentParams> contentParamsProvider;

  private final Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider;

  private final Provider<UmaErrorHandlingPolicy> umaErrorHandlingPolicyProvider;

  /**
   * Same DefaultBandwidthMeter type that the ExoPlayer factory in this package takes; this factory
   * resolves its own value from its own provider.
   */
  private final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  public PlayerModule_ProvideMediaSourceHelperFactory(PlayerModule module,
      Provider<String> userAgentProvider, Provider<ContentParams> contentParamsProvider,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<UmaErrorHandlingPolicy> umaErrorHandlingPolicyProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.contentParamsProvider = contentParamsProvider;
    this.umaExoPlayerListenerProvider = umaExoPlayerListenerProvider;
    this.umaErrorHandlingPolicyProvider = umaErrorHandlingPolicyProvider;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
  }

  @Override
  public MediaSourceHelper get() {
    // Arguments are evaluated left to right, so userAgent is resolved first and the bandwidth
    // meter last. If an earlier provider throws, the later ones are never asked.
    return provideMediaSourceHelper(module, userAgentProvider.get(), contentParamsProvider.get(), umaExoPlayerListenerProvider.get(), umaErrorHandlingPolicyProvider.get(), defaultBandwidthMeterProvider.get());
  }

  public static PlayerModule_ProvideMediaSourceHelperFactory create(PlayerModule module,
      Provider<String> userAgentProvider, Provider<ContentParams> contentParamsProvider,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<UmaErrorHandlingPolicy> umaErrorHandlingPolicyProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    return new PlayerModule_ProvideMediaSourceHelperFactory(module, userAgentProvider, contentParamsProvider, umaExoPlayerListenerProvider, umaErrorHandlingPolicyProvider, defaultBandwidthMeterProvider);
  }

  /**
   * Lets callers that already hold all five values build a helper directly without any provider.
   * The module method must not return null.
   */
  public static MediaSourceHelper provideMediaSourceHelper(PlayerModule instance, String userAgent,
      ContentParams contentParams, UmaExoPlayerListener umaExoPlayerListener,
      UmaErrorHandlingPolicy umaErrorHandlingPolicy,
      DefaultBandwidthMeter defaultBandwidthMeter) {
    return Objects.requireNonNull(instance.provideMediaSourceHelper(userAgent, contentParams, umaExoPlayerListener, umaErrorHandlingPolicy, defaultBandwidthMeter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
