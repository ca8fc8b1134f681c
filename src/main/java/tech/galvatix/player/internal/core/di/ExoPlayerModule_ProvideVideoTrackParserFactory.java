/*
 * Supplies a VideoTrackParser from ExoPlayerModule.provideVideoTrackParser, combining a boxed
 * Integer screen quality type with a DefaultTrackSelector. get resolves the Integer first and the
 * selector second, then asks the module. Each call repeats this, and nothing is cached. A null
 * parser from the module raises NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser;

public final class ExoPlayerModule_ProvideVideoTrackParserFactory implements Factory<VideoTrackParser> {
  private final ExoPlayerModule module;

  /**
   * Typed as Integer, so this class passes the value on boxed and never unboxes it; a null from
   * the provider reaches the module unchanged.
   */
  private final Provider<Integer> screenQualityTypeProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  public ExoPlayerModule_ProvideVideoTrackParserFactory(ExoPlayerModule module,
      Provider<Integer> screenQualityTypeProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.module = module;
    this.screenQualityTypeProvider = screenQualityTypeProvider;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public VideoTrackParser get() {
    return provideVideoTrackParser(module, screenQualityTypeProvider.get(), trackSelectorProvider.get());
  }

  public static ExoPlayerModule_ProvideVideoTrackParserFactory create(ExoPlayerModule module,
      Provider<Integer> screenQualityTypeProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new ExoPlayerModule_ProvideVideoTrackParserFactory(module, screenQualityTypeProvider, trackSelectorProvider);
  }

  /**
   * Only the returned parser is null-checked; neither argument is.
   */
  public static VideoTrackParser provideVideoTrackParser(ExoPlayerModule instance,
      Integer screenQualityType, DefaultTrackSelector trackSelector) {
    VideoTrackParser parser = instance.provideVideoTrackParser(screenQualityType, trackSelector);
    Objects.requireNonNull(parser, "Cannot return null from a non-@Nullable @Provides method");
    return parser;
  }
}
