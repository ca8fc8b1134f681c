/*
 * Builds the UmaExoPlayer from eleven dependencies by handing them to
 * PlayerModule.provideExoPlayer. The constructor, or create(), stores the module and one Provider
 * per dependency. get() then pulls one value from each provider and passes them, in parameter
 * order, to the static provideExoPlayer. That method calls the module and rejects a null result.
 * Callers that already hold the values can call provideExoPlayer directly and skip the providers.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.PlayerPreferences;
import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.caption.CaptionParser;
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener;
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelper;
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser;

/**
 * Keeps no player instance of its own, so every get() call runs the module method again; the class
 * itself never reuses a player between calls.
 */
public final class PlayerModule_ProvideExoPlayerFactory implements Factory<UmaExoPlayer> {
  /**
   * Module whose provideExoPlayer does the construction; it is set once in the constructor and
   * never replaced.
   */
  private final PlayerModule module;

  /**
   * Each Provider field here is read only inside get(), so every dependency is resolved at call
   * time rather than when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CaptionParser> captionParserProvider;

  private final Provider<VideoTrackParser> videoTrackParserProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<PlayerPreferences> playerPreferencesProvider;

  private final Provider<MediaSourceHelper> mediaSourceHelperProvider;

  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  private final Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider;

  public PlayerModule_ProvideExoPlayerFactory(PlayerModule module,
      Provider<Context> contextProvider, Provider<CaptionParser> captionParserProvider,
      Provider<VideoTrackParser> videoTrackParserProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<MediaSourceHelper> mediaSourceHelperProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.captionParserProvider = captionParserProvider;
    this.videoTrackParserProvider = videoTrackParserProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.playerPreferencesProvider = playerPreferencesProvider;
    this.mediaSourceHelperProvider = mediaSourceHelperProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.umaExoPlayerListenerProvider = umaExoPlayerListenerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.exoPlayerErrorCallbackProvider = exoPlayerErrorCallbackProvider;
  }

  @Override
  public UmaExoPlayer get() {
    // Java evaluates arguments left to right, so the providers are asked in order from the context
    // to the error callback. A provider that throws stops the chain before the module is reached.
    return provideExoPlayer(module, contextProvider.get(), captionParserProvider.get(), videoTrackParserProvider.get(), trackSelectorProvider.get(), playerPreferencesProvider.get(), mediaSourceHelperProvider.get(), bandwidthMeterProvider.get(), umaExoPlayerListenerProvider.get(), componentEventManagerProvider.get(), eventManagerProvider.get(), exoPlayerErrorCallbackProvider.get());
  }

  /**
   * Does the same as the constructor and checks nothing, so a null provider only shows up as a
   * NullPointerException when get() reads it.
   */
  public static PlayerModule_ProvideExoPlayerFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<CaptionParser> captionParserProvider,
      Provider<VideoTrackParser> videoTrackParserProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<MediaSourceHelper> mediaSourceHelperProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider) {
    return new PlayerModule_ProvideExoPlayerFactory(module, contextProvider, captionParserProvider, videoTrackParserProvider, trackSelectorProvider, playerPreferencesProvider, mediaSourceHelperProvider, bandwidthMeterProvider, umaExoPlayerListenerProvider, componentEventManagerProvider, eventManagerProvider, exoPlayerErrorCallbackProvider);
  }

  /**
   * Used by get() and by direct callers. If the module method returns null, Objects.requireNonNull
   * throws a NullPointerException with the message below instead of letting null reach an
   * injection site.
   */
  public static UmaExoPlayer provideExoPlayer(PlayerModule instance, Context context,
      CaptionParser captionParser, VideoTrackParser videoTrackParser,
      DefaultTrackSelector trackSelector, PlayerPreferences playerPreferences,
      MediaSourceHelper mediaSourceHelper, DefaultBandwidthMeter bandwidthMeter,
      UmaExoPlayerListener umaExoPlayerListener, ComponentEventManager componentEventManager,
      EventManager eventManager, ExoPlayerErrorCallback exoPlayerErrorCallback) {
    return Objects.requireNonNull(instance.provideExoPlayer(context, captionParser, videoTrackParser, trackSelector, playerPreferences, mediaSourceHelper, bandwidthMeter, umaExoPlayerListener, componentEventManager, eventManager, exoPlayerErrorCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
