/*
 * Creates a CaptionParser from a DefaultTrackSelector by delegating to
 * PlayerModule.provideCaptionParser. get() resolves the selector on each call, and the static
 * helper rejects a null parser.
 */
package tech.galvatix.player.internal.core.di;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.caption.CaptionParser;

public final class PlayerModule_ProvideCaptionParserFactory implements Factory<CaptionParser> {
  private final PlayerModule module;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  public PlayerModule_ProvideCaptionParserFactory(PlayerModule module,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.module = module;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public CaptionParser get() {
    // A new selector lookup happens on every get(), so repeated calls share a selector only if its
    // provider returns the same instance.
    return provideCaptionParser(module, trackSelectorProvider.get());
  }

  public static PlayerModule_ProvideCaptionParserFactory create(PlayerModule module,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new PlayerModule_ProvideCaptionParserFactory(module, trackSelectorProvider);
  }

  public static CaptionParser provideCaptionParser(PlayerModule instance,
      DefaultTrackSelector trackSelector) {
    // Throws NullPointerException with this message when the module returns no parser.
    return Objects.requireNonNull(instance.provideCaptionParser(trackSelector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
