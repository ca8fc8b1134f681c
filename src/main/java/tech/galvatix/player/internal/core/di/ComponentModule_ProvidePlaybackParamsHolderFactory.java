/*
 * Supplies a PlaybackParamsHolder by asking a ComponentModule for it on each get call and
 * rejecting a null result with a NullPointerException. The static helpers let callers build the
 * factory or obtain the holder without holding a factory instance.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;

public final class ComponentModule_ProvidePlaybackParamsHolderFactory implements Factory<PlaybackParamsHolder> {
  /**
   * Module whose providePlaybackParamsHolder method produces every holder this factory returns.
   */
  private final ComponentModule module;

  public ComponentModule_ProvidePlaybackParamsHolderFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public PlaybackParamsHolder get() {
    return providePlaybackParamsHolder(module);
  }

  public static ComponentModule_ProvidePlaybackParamsHolderFactory create(ComponentModule module) {
    return new ComponentModule_ProvidePlaybackParamsHolderFactory(module);
  }

  public static PlaybackParamsHolder providePlaybackParamsHolder(ComponentModule instance) {
    PlaybackParamsHolder holder = instance.providePlaybackParamsHolder();
    Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
