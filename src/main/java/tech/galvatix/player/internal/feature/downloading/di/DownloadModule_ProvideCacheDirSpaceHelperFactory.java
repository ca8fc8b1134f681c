/*
 * Supplies a CacheDirSpaceHelper from DownloadModule with no other inputs, and throws
 * NullPointerException if the module returns null.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import dagger.internal.Factory;

import java.util.Objects;

import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper;

public final class DownloadModule_ProvideCacheDirSpaceHelperFactory implements Factory<CacheDirSpaceHelper> {
  private final DownloadModule module;

  public DownloadModule_ProvideCacheDirSpaceHelperFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public CacheDirSpaceHelper get() {
    // Asks the module again on every call; only the DoubleCheck wrapper in DaggerDownloadComponent
    // limits it to one helper per component.
    return provideCacheDirSpaceHelper(module);
  }

  public static DownloadModule_ProvideCacheDirSpaceHelperFactory create(DownloadModule module) {
    return new DownloadModule_ProvideCacheDirSpaceHelperFactory(module);
  }

  public static CacheDirSpaceHelper provideCacheDirSpaceHelper(DownloadModule instance) {
    CacheDirSpaceHelper cacheDirSpaceHelper = instance.provideCacheDirSpaceHelper();
    Objects.requireNonNull(cacheDirSpaceHelper, "Cannot return null from a non-@Nullable @Provides method");
    return cacheDirSpaceHelper;
  }
}
