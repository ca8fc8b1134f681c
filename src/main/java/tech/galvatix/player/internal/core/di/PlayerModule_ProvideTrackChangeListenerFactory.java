/*
 * Builds a TrackChangeListener from the player listener and a visitor input. get() resolves the
 * listener first and then the visitor, and passes both to PlayerModule.provideTrackChangeListener
 * through the static helper. The helper throws a NullPointerException if the module returns null.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener;
import tech.galvatix.player.internal.feature.playback.content.TrackChangeListener;

public final class PlayerModule_ProvideTrackChangeListenerFactory implements Factory<TrackChangeListener> {
  private final PlayerModule module;

  /**
   * Resolved on every get() call, so each listener request also asks the graph for an
   * UmaExoPlayerListener.
   */
  private final Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider;

  /**
   * Typed as UmaPlayerVisitorInput, while the presenter factory in this package asks for
   * UmaPlayerVisitor; each factory resolves its own binding.
   */
  private final Provider<UmaPlayerVisitorInput> visitorProvider;

  public PlayerModule_ProvideTrackChangeListenerFactory(PlayerModule module,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<UmaPlayerVisitorInput> visitorProvider) {
    this.module = module;
    this.umaExoPlayerListenerProvider = umaExoPlayerListenerProvider;
    this.visitorProvider = visitorProvider;
  }

  @Override
  public TrackChangeListener get() {
    // Argument order fixes resolution order: the listener provider is queried before the visitor
    // provider.
    return provideTrackChangeListener(module, umaExoPlayerListenerProvider.get(), visitorProvider.get());
  }

  public static PlayerModule_ProvideTrackChangeListenerFactory create(PlayerModule module,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<UmaPlayerVisitorInput> visitorProvider) {
    return new PlayerModule_ProvideTrackChangeListenerFactory(module, umaExoPlayerListenerProvider, visitorProvider);
  }

  /**
   * Lets callers that already hold both values build a listener directly, with no provider
   * involved.
   */
  public static TrackChangeListener provideTrackChangeListener(PlayerModule instance,
      UmaExoPlayerListener umaExoPlayerListener, UmaPlayerVisitorInput visitorInput) {
    return Objects.requireNonNull(instance.provideTrackChangeListener(umaExoPlayerListener, visitorInput), "Cannot return null from a non-@Nullable @Provides method");
  }
}
