/*
 * Builds ContentParams from six collaborators: a PlayerCallbackHandler, a TrackChangeListener, the
 * ExoPlayer DefaultHttpDataSource.Factory and DefaultDataSourceFactory, a CaptionErrorLoadListener
 * and a CaptionsHttpDataSourceFactory. These are passed to PlayerModule.provideContentParams. The
 * caption listener is the type PlayerModule_ProvideCaptionErrorLoadListenerFactory produces, so
 * one request here can trigger the caption parser and track selector chain as well. The
 * constructor, create and the static helper all take the collaborators in the same order.
 */
package tech.galvatix.player.internal.core.di;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListener;
import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory;
import tech.galvatix.player.internal.feature.playback.PlayerCallbackHandler;
import tech.galvatix.player.internal.feature.playback.content.ContentParams;
import tech.galvatix.player.internal.feature.playback.content.TrackChangeListener;

/**
 * Every parameter type is distinct, so a mismatched argument order between create, the constructor
 * and provideContentParams fails to compile rather than silently swapping dependencies.
 */
public final class PlayerModule_ProvideContentParamsFactory implements Factory<ContentParams> {
  private final PlayerModule module;

  private final Provider<PlayerCallbackHandler> callbackHandlerProvider;

  private final Provider<TrackChangeListener> trackListenerProvider;

  private final Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider;

  private final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;

  /**
   * Holds a source of the type PlayerModule_ProvideCaptionErrorLoadListenerFactory yields, which
   * in turn needs a caption parser, track selector, preferences and event manager.
   */
  private final Provider<CaptionErrorLoadListener> captionErrorLoadListenerProvider;

  private final Provider<CaptionsHttpDataSourceFactory> captionsHttpDataSourceFactoryProvider;

  public PlayerModule_ProvideContentParamsFactory(PlayerModule module,
      Provider<PlayerCallbackHandler> callbackHandlerProvider,
      Provider<TrackChangeListener> trackListenerProvider,
      Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<CaptionErrorLoadListener> captionErrorLoadListenerProvider,
      Provider<CaptionsHttpDataSourceFactory> captionsHttpDataSourceFactoryProvider) {
    this.module = module;
    this.callbackHandlerProvider = callbackHandlerProvider;
    this.trackListenerProvider = trackListenerProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.defaultDataSourceFactoryProvider = defaultDataSourceFactoryProvider;
    this.captionErrorLoadListenerProvider = captionErrorLoadListenerProvider;
    this.captionsHttpDataSourceFactoryProvider = captionsHttpDataSourceFactoryProvider;
  }

  @Override
  public ContentParams get() {
    // All six providers are asked on every call, left to right, so one that throws aborts
    // construction before the later ones are reached. For example, a failing data source factory
    // provider means the caption providers are never asked.
    return provideContentParams(module, callbackHandlerProvider.get(), trackListenerProvider.get(), httpDataSourceFactoryProvider.get(), defaultDataSourceFactoryProvider.get(), captionErrorLoadListenerProvider.get(), captionsHttpDataSourceFactoryProvider.get());
  }

  public static PlayerModule_ProvideContentParamsFactory create(PlayerModule module,
      Provider<PlayerCallbackHandler> callbackHandlerProvider,
      Provider<TrackChangeListener> trackListenerProvider,
      Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<CaptionErrorLoadListener> captionErrorLoadListenerProvider,
      Provider<CaptionsHttpDataSourceFactory> captionsHttpDataSourceFactoryProvider) {
    return new PlayerModule_ProvideContentParamsFactory(module, callbackHandlerProvider, trackListenerProvider, httpDataSourceFactoryProvider, defaultDataSourceFactoryProvider, captionErrorLoadListenerProvider, captionsHttpDataSourceFactoryProvider);
  }

  public static ContentParams provideContentParams(PlayerModule instance,
      PlayerCallbackHandler callbackHandler, TrackChangeListener trackListener,
      DefaultHttpDataSource.Factory httpDataSourceFactory,
      DefaultDataSourceFactory defaultDataSourceFactory,
      CaptionErrorLoadListener captionErrorLoadListener,
      CaptionsHttpDataSourceFactory captionsHttpDataSourceFactory) {
    // Converts a null ContentParams from the module into a NullPointerException carrying this
    // message, so no caller ever receives null from this factory.
    return Objects.requireNonNull(instance.provideContentParams(callbackHandler, trackListener, httpDataSourceFactory, defaultDataSourceFactory, captionErrorLoadListener, captionsHttpDataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
