/*
 * Supplies a DefaultTrackSelector from ExoPlayerModule.provideTrackSelector, given the Context
 * that the context provider resolves on each get. Every get call asks the module again and keeps
 * nothing. A null selector raises NullPointerException with the @Provides message.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final ExoPlayerModule module;

  /**
   * Resolved inside get, never in the constructor.
   */
  private final Provider<Context> contextProvider;

  public ExoPlayerModule_ProvideTrackSelectorFactory(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    return provideTrackSelector(module, contextProvider.get());
  }

  public static ExoPlayerModule_ProvideTrackSelectorFactory create(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    return new ExoPlayerModule_ProvideTrackSelectorFactory(module, contextProvider);
  }

  /**
   * Static form taking a resolved Context. The context is not checked, only the selector the
   * module returns.
   */
  public static DefaultTrackSelector provideTrackSelector(ExoPlayerModule instance,
      Context context) {
    DefaultTrackSelector selector = instance.provideTrackSelector(context);
    Objects.requireNonNull(selector, "Cannot return null from a non-@Nullable @Provides method");
    return selector;
  }
}
