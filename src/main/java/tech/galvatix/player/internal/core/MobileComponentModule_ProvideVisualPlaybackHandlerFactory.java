/*
 * Exposes the mobile handler under the VisualPlaybackHandler type. get first obtains a
 * MobileVisualPlaybackHandler from its provider, then passes it to
 * MobileComponentModule.provideVisualPlaybackHandler to get the VisualPlaybackHandler binding, and
 * a null result is rejected. The AdvertisementManager factory depends on VisualPlaybackHandler, so
 * this step decides which handler it receives.
 */
package tech.galvatix.player.internal.core;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler;
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler;

public final class MobileComponentModule_ProvideVisualPlaybackHandlerFactory implements Factory<VisualPlaybackHandler> {
  private final MobileComponentModule module;

  /**
   * This provider is called on every get, before the module method runs, so the mobile handler
   * exists before the mapping happens.
   */
  private final Provider<MobileVisualPlaybackHandler> mobileVisualPlaybackHandlerProvider;

  public MobileComponentModule_ProvideVisualPlaybackHandlerFactory(MobileComponentModule module,
      Provider<MobileVisualPlaybackHandler> mobileVisualPlaybackHandlerProvider) {
    this.module = module;
    this.mobileVisualPlaybackHandlerProvider = mobileVisualPlaybackHandlerProvider;
  }

  @Override
  public VisualPlaybackHandler get() {
    return provideVisualPlaybackHandler(module, mobileVisualPlaybackHandlerProvider.get());
  }

  public static MobileComponentModule_ProvideVisualPlaybackHandlerFactory create(
      MobileComponentModule module,
      Provider<MobileVisualPlaybackHandler> mobileVisualPlaybackHandlerProvider) {
    return new MobileComponentModule_ProvideVisualPlaybackHandlerFactory(module, mobileVisualPlaybackHandlerProvider);
  }

  public static VisualPlaybackHandler provideVisualPlaybackHandler(MobileComponentModule instance,
      MobileVisualPlaybackHandler mobileVisualPlaybackHandler) {
    return Objects.requireNonNull(instance.provideVisualPlaybackHandler(mobileVisualPlaybackHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
