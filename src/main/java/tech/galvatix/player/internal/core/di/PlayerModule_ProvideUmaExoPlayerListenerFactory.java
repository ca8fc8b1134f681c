/*
 * Builds a UmaExoPlayerListener for Dagger by pulling ten dependencies from their providers and
 * passing them to PlayerModule.provideUmaExoPlayerListener. The constructor and create only store
 * the module and the providers, so no dependency is resolved until get() runs. Each get() asks
 * every provider again and calls the module again, so this class keeps no listener of its own
 * between calls. The static provideUmaExoPlayerListener makes sure the module did not return null.
 */
package tech.galvatix.player.internal.core.di;

import android.os.Handler;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput;
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback;
import tech.galvatix.player.internal.feature.playback.PlayerCallbackHandler;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener;
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser;

public final class PlayerModule_ProvideUmaExoPlayerListenerFactory implements Factory<UmaExoPlayerListener> {
  /**
   * Module whose provideUmaExoPlayerListener method builds the listener; every get() call on this
   * factory uses this same module.
   */
  private final PlayerModule module;

  private final Provider<Handler> handlerProvider;

  /**
   * Supplies the screen quality type as a boxed Integer, which goes to the module unchanged, so no
   * unboxing happens in this class.
   */
  private final Provider<Integer> screenQualityTypeProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<UmaPlayerVisitorInput> visitorProvider;

  private final Provider<VideoTrackParser> videoTrackParserProvider;

  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  private final Provider<PlayerCallbackHandler> callbackHandlerProvider;

  private final Provider<DefaultTrackSelector> defaultTrackSelectorProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  private final Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider;

  /**
   * Stores the module and the providers as given, with no null checks and without calling any
   * provider, so a null provider only fails later, when get() dereferences it.
   */
  public PlayerModule_ProvideUmaExoPlayerListenerFactory(PlayerModule module,
      Provider<Handler> handlerProvider, Provider<Integer> screenQualityTypeProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<UmaPlayerVisitorInput> visitorProvider,
      Provider<VideoTrackParser> videoTrackParserProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<PlayerCallbackHandler> callbackHandlerProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.screenQualityTypeProvider = screenQualityTypeProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.visitorProvider = visitorProvider;
    this.videoTrackParserProvider = videoTrackParserProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.callbackHandlerProvider = callbackHandlerProvider;
    this.defaultTrackSelectorProvider = defaultTrackSelectorProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.exoPlayerErrorCallbackProvider = exoPlayerErrorCallbackProvider;
  }

  /**
   * Java evaluates the provider calls left to right, from handler to the error callback. If one
   * provider throws, the providers after it are never asked and the module is not called.
   */
  @Override
  public UmaExoPlayerListener get() {
    return provideUmaExoPlayerListener(module, handlerProvider.get(), screenQualityTypeProvider.get(), eventManagerProvider.get(), visitorProvider.get(), videoTrackParserProvider.get(), bandwidthMeterProvider.get(), callbackHandlerProvider.get(), defaultTrackSelectorProvider.get(), componentEventManagerProvider.get(), exoPlayerErrorCallbackProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven arguments in the same order.
   */
  public static PlayerModule_ProvideUmaExoPlayerListenerFactory create(PlayerModule module,
      Provider<Handler> handlerProvider, Provider<Integer> screenQualityTypeProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<UmaPlayerVisitorInput> visitorProvider,
      Provider<VideoTrackParser> videoTrackParserProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<PlayerCallbackHandler> callbackHandlerProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider) {
    return new PlayerModule_ProvideUmaExoPlayerListenerFactory(module, handlerProvider, screenQualityTypeProvider, eventManagerProvider, visitorProvider, videoTrackParserProvider, bandwidthMeterProvider, callbackHandlerProvider, defaultTrackSelectorProvider, componentEventManagerProvider, exoPlayerErrorCallbackProvider);
  }

  /**
   * Lets a caller that already holds the ten resolved values build the listener directly, without
   * providers. The values reach the module in exactly this parameter order.
   */
  public static UmaExoPlayerListener provideUmaExoPlayerListener(PlayerModule instance,
      Handler handler, Integer screenQualityType, EventManager eventManager,
      UmaPlayerVisitorInput visitor, VideoTrackParser videoTrackParser,
      DefaultBandwidthMeter bandwidthMeter, PlayerCallbackHandler callbackHandler,
      DefaultTrackSelector defaultTrackSelector, ComponentEventManager componentEventManager,
      ExoPlayerErrorCallback exoPlayerErrorCallback) {
    UmaExoPlayerListener provided = instance.provideUmaExoPlayerListener(handler, screenQualityType, eventManager, visitor, videoTrackParser, bandwidthMeter, callbackHandler, defaultTrackSelector, componentEventManager, exoPlayerErrorCallback);
    // Turns a null result from the module into a NullPointerException with this message, so get()
    // never hands null to its caller.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
