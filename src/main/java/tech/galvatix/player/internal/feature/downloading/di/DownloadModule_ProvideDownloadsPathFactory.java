/*
 * Supplies the downloads path String to Dagger from DownloadModule.provideDownloadsPath, which
 * takes no inputs. get() delegates to the static provideDownloadsPath, whose requireNonNull turns
 * a null path into a NullPointerException.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import dagger.internal.Factory;

import java.util.Objects;

public final class DownloadModule_ProvideDownloadsPathFactory implements Factory<String> {
  private final DownloadModule module;

  public DownloadModule_ProvideDownloadsPathFactory(DownloadModule module) {
    this.module = module;
  }

  public static String provideDownloadsPath(DownloadModule instance) {
    return Objects.requireNonNull(instance.provideDownloadsPath(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // Nothing is cached here, so each get() asks the module again.
    return provideDownloadsPath(module);
  }

  public static DownloadModule_ProvideDownloadsPathFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadsPathFactory(module);
  }
}
