/*
 * Creates the ErrorLoggerComponent from a PlaybackParamsHolder and an ErrorLoggerRepository by
 * calling ComponentModule.provideErrorLoggerComponent. get resolves the holder first and the
 * repository second. The static provide method throws a NullPointerException if the module returns
 * null. This package's factory for the repository type needs Gson, a device id string and an
 * OkHttpClient, so when it backs the provider, those are built as well.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent;
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerRepository;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;

public final class ComponentModule_ProvideErrorLoggerComponentFactory implements Factory<ErrorLoggerComponent> {
  private final ComponentModule module;

  /**
   * The mobile controller factory also receives a PlaybackParamsHolder. The error logger and the
   * controller share the same holder only if the component scopes that binding.
   */
  private final Provider<PlaybackParamsHolder> playbackParamsHolderProvider;

  private final Provider<ErrorLoggerRepository> errorLoggerRepositoryProvider;

  public ComponentModule_ProvideErrorLoggerComponentFactory(ComponentModule module,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerRepository> errorLoggerRepositoryProvider) {
    this.module = module;
    this.playbackParamsHolderProvider = playbackParamsHolderProvider;
    this.errorLoggerRepositoryProvider = errorLoggerRepositoryProvider;
  }

  @Override
  public ErrorLoggerComponent get() {
    return provideErrorLoggerComponent(module, playbackParamsHolderProvider.get(), errorLoggerRepositoryProvider.get());
  }

  public static ComponentModule_ProvideErrorLoggerComponentFactory create(ComponentModule module,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerRepository> errorLoggerRepositoryProvider) {
    return new ComponentModule_ProvideErrorLoggerComponentFactory(module, playbackParamsHolderProvider, errorLoggerRepositoryProvider);
  }

  public static ErrorLoggerComponent provideErrorLoggerComponent(ComponentModule instance,
      PlaybackParamsHolder playbackParamsHolder, ErrorLoggerRepository errorLoggerRepository) {
    return Objects.requireNonNull(instance.provideErrorLoggerComponent(playbackParamsHolder, errorLoggerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
