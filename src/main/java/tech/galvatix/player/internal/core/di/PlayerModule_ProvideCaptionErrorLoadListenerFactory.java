/*
 * Yields a CaptionErrorLoadListener by passing a CaptionParser, a DefaultTrackSelector,
 * PlayerPreferences and a ComponentEventManager to PlayerModule.provideCaptionErrorLoadListener.
 * The parser type is the one PlayerModule_ProvideCaptionParserFactory builds from a
 * DefaultTrackSelector, so a track selector can reach the listener twice: directly and inside the
 * parser. Whether those are the same selector depends on how the selector provider is scoped.
 */
package tech.galvatix.player.internal.core.di;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.PlayerPreferences;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListener;
import tech.galvatix.player.internal.feature.caption.CaptionParser;

public final class PlayerModule_ProvideCaptionErrorLoadListenerFactory implements Factory<CaptionErrorLoadListener> {
  private final PlayerModule module;

  private final Provider<CaptionParser> captionParserProvider;

  /**
   * Resolved separately from the selector the caption parser received, so with an unscoped
   * provider the listener and its parser may hold different DefaultTrackSelector instances.
   */
  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<PlayerPreferences> playerPreferenceProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  public PlayerModule_ProvideCaptionErrorLoadListenerFactory(PlayerModule module,
      Provider<CaptionParser> captionParserProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<PlayerPreferences> playerPreferenceProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.module = module;
    this.captionParserProvider = captionParserProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.playerPreferenceProvider = playerPreferenceProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  @Override
  public CaptionErrorLoadListener get() {
    // Arguments are resolved left to right on every call, so the parser, and therefore its own
    // track selector, is obtained before the selector passed here.
    return provideCaptionErrorLoadListener(module, captionParserProvider.get(), trackSelectorProvider.get(), playerPreferenceProvider.get(), componentEventManagerProvider.get());
  }

  public static PlayerModule_ProvideCaptionErrorLoadListenerFactory create(PlayerModule module,
      Provider<CaptionParser> captionParserProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<PlayerPreferences> playerPreferenceProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    return new PlayerModule_ProvideCaptionErrorLoadListenerFactory(module, captionParserProvider, trackSelectorProvider, playerPreferenceProvider, componentEventManagerProvider);
  }

  public static CaptionErrorLoadListener provideCaptionErrorLoadListener(PlayerModule instance,
      CaptionParser captionParser, DefaultTrackSelector trackSelector,
      PlayerPreferences playerPreferences, ComponentEventManager componentEventManager) {
    // A null listener from the module raises a NullPointerException with this message instead of
    // reaching code that registers it.
    return Objects.requireNonNull(instance.provideCaptionErrorLoadListener(captionParser, trackSelector, playerPreferences, componentEventManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
