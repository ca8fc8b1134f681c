/*
 * Supplies the DownloadDbHelper that starts the OtherDownloadableModule chain. It needs no inputs,
 * so get() calls OtherDownloadableModule.provideDownloadDb through the static provideDownloadDb.
 * That method throws NullPointerException on a null helper.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper;

public final class OtherDownloadableModule_ProvideDownloadDbFactory implements Factory<DownloadDbHelper> {
  private final OtherDownloadableModule module;

  public OtherDownloadableModule_ProvideDownloadDbFactory(OtherDownloadableModule module) {
    this.module = module;
  }

  public static DownloadDbHelper provideDownloadDb(OtherDownloadableModule instance) {
    return Objects.requireNonNull(instance.provideDownloadDb(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloadDbHelper get() {
    // The module is called on every get(), and any reuse of the helper is decided outside this
    // class.
    return provideDownloadDb(module);
  }

  public static OtherDownloadableModule_ProvideDownloadDbFactory create(
      OtherDownloadableModule module) {
    return new OtherDownloadableModule_ProvideDownloadDbFactory(module);
  }
}
