/*
 * Supplies the MobileVisualPlaybackHandler by calling
 * MobileComponentModule.provideMobileVisualPlaybackHandler, which needs no dependencies. get
 * delegates to the static provide method, which throws a NullPointerException if the module
 * returns null.
 */
package tech.galvatix.player.internal.core;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler;

public final class MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory implements Factory<MobileVisualPlaybackHandler> {
  private final MobileComponentModule module;

  public MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory(
      MobileComponentModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module again. Whether the same handler comes
   * back depends on the module or on a scope around this factory.
   */
  @Override
  public MobileVisualPlaybackHandler get() {
    return provideMobileVisualPlaybackHandler(module);
  }

  public static MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory create(
      MobileComponentModule module) {
    return new MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory(module);
  }

  public static MobileVisualPlaybackHandler provideMobileVisualPlaybackHandler(
      MobileComponentModule instance) {
    return Objects.requireNonNull(instance.provideMobileVisualPlaybackHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
