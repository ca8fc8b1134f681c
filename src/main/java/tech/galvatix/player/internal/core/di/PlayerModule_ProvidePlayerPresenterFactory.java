/*
 * Builds the PlayerPresenterInput from seven dependencies: a Context, an UmaProvider, both event
 * managers, a visitor, the state delegate and an UmaExoPlayer. The constructor keeps the module
 * and one Provider per dependency. get() resolves all seven in parameter order and hands them to
 * the static providePlayerPresenter. That method calls the module and turns a null result into a
 * NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenterInput;
import tech.galvatix.player.internal.core.presentation.presenter.PlayerStateDelegate;
import tech.galvatix.player.internal.feature.content.uma.UmaProvider;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;

public final class PlayerModule_ProvidePlayerPresenterFactory implements Factory<PlayerPresenterInput> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider<UmaProvider>, not an UmaProvider; calling get() on it yields the UmaProvider
   * that is passed to the module.
   */
  private final Provider<UmaProvider> umaProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * Typed as UmaPlayerVisitor and passed to the module's parameter named visitorInput without any
   * change.
   */
  private final Provider<UmaPlayerVisitor> visitorProvider;

  private final Provider<PlayerStateDelegate> playerStateDelegateProvider;

  /**
   * Resolving this provider requests an UmaExoPlayer from the graph, so every presenter request
   * also requests a player.
   */
  private final Provider<UmaExoPlayer> umaExoPlayerProvider;

  public PlayerModule_ProvidePlayerPresenterFactory(PlayerModule module,
      Provider<Context> contextProvider, Provider<UmaProvider> umaProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<UmaPlayerVisitor> visitorProvider,
      Provider<PlayerStateDelegate> playerStateDelegateProvider,
      Provider<UmaExoPlayer> umaExoPlayerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.umaProvider = umaProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.visitorProvider = visitorProvider;
    this.playerStateDelegateProvider = playerStateDelegateProvider;
    this.umaExoPlayerProvider = umaExoPlayerProvider;
  }

  @Override
  public PlayerPresenterInput get() {
    // Left-to-right evaluation means the Context is resolved first and the UmaExoPlayer last. If
    // any earlier provider throws, no player is requested.
    return providePlayerPresenter(module, contextProvider.get(), umaProvider.get(), eventManagerProvider.get(), componentEventManagerProvider.get(), visitorProvider.get(), playerStateDelegateProvider.get(), umaExoPlayerProvider.get());
  }

  public static PlayerModule_ProvidePlayerPresenterFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<UmaProvider> umaProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<UmaPlayerVisitor> visitorProvider,
      Provider<PlayerStateDelegate> playerStateDelegateProvider,
      Provider<UmaExoPlayer> umaExoPlayerProvider) {
    return new PlayerModule_ProvidePlayerPresenterFactory(module, contextProvider, umaProvider, eventManagerProvider, componentEventManagerProvider, visitorProvider, playerStateDelegateProvider, umaExoPlayerProvider);
  }

  /**
   * Can be called directly with ready-made values, bypassing every provider. The module method
   * must not return null.
   */
  public static PlayerPresenterInput providePlayerPresenter(PlayerModule instance, Context context,
      UmaProvider umaProvider, EventManager eventManager,
      ComponentEventManager componentEventManager, UmaPlayerVisitor visitorInput,
      PlayerStateDelegate playerStateDelegate, UmaExoPlayer umaExoPlayer) {
    return Objects.requireNonNull(instance.providePlayerPresenter(context, umaProvider, eventManager, componentEventManager, visitorInput, playerStateDelegate, umaExoPlayer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
