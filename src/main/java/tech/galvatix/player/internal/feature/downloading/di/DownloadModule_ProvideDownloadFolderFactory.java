/*
 * Supplies the download folder File to Dagger by calling DownloadModule.provideDownloadFolder,
 * which takes no inputs. get() and the static provideDownloadFolder both go through
 * requireNonNull, so a null folder fails with NullPointerException.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import dagger.internal.Factory;

import java.io.File;
import java.util.Objects;

public final class DownloadModule_ProvideDownloadFolderFactory implements Factory<File> {
  private final DownloadModule module;

  public DownloadModule_ProvideDownloadFolderFactory(DownloadModule module) {
    this.module = module;
  }

  public static File provideDownloadFolder(DownloadModule instance) {
    return Objects.requireNonNull(instance.provideDownloadFolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    // Each get() calls the module again, because this class keeps no copy of the folder.
    return provideDownloadFolder(module);
  }

  public static DownloadModule_ProvideDownloadFolderFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadFolderFactory(module);
  }
}
