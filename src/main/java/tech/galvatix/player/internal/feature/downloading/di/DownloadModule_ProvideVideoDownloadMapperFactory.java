/*
 * Supplies the VideoDownloadMapper to Dagger by passing a CacheDirSpaceHelper, a File folder and a
 * Gson to DownloadModule.provideVideoDownloadMapper. The File input has the same type that the
 * download folder factory produces. The output type is an input of the download tracker factory.
 * get() reads the three providers in declaration order, and the static provideVideoDownloadMapper
 * then calls the module and rejects a null result.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper;

public final class DownloadModule_ProvideVideoDownloadMapperFactory implements Factory<VideoDownloadMapper> {
  private final DownloadModule module;

  private final Provider<CacheDirSpaceHelper> cacheDirSpaceHelperProvider;

  /**
   * This is declared only as Provider<File>, so which File arrives depends on how the graph binds
   * File, not on this class.
   */
  private final Provider<File> downloadFolderProvider;

  private final Provider<Gson> gsonProvider;

  public DownloadModule_ProvideVideoDownloadMapperFactory(DownloadModule module,
      Provider<CacheDirSpaceHelper> cacheDirSpaceHelperProvider,
      Provider<File> downloadFolderProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.cacheDirSpaceHelperProvider = cacheDirSpaceHelperProvider;
    this.downloadFolderProvider = downloadFolderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static VideoDownloadMapper provideVideoDownloadMapper(DownloadModule instance,
      CacheDirSpaceHelper cacheDirSpaceHelper, File downloadFolder, Gson gson) {
    return Objects.requireNonNull(instance.provideVideoDownloadMapper(cacheDirSpaceHelper, downloadFolder, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoDownloadMapper get() {
    // Each get() re-reads all three providers, and this class holds no mapper between calls.
    return provideVideoDownloadMapper(module, cacheDirSpaceHelperProvider.get(), downloadFolderProvider.get(), gsonProvider.get());
  }

  public static DownloadModule_ProvideVideoDownloadMapperFactory create(DownloadModule module,
      Provider<CacheDirSpaceHelper> cacheDirSpaceHelperProvider,
      Provider<File> downloadFolderProvider, Provider<Gson> gsonProvider) {
    return new DownloadModule_ProvideVideoDownloadMapperFactory(module, cacheDirSpaceHelperProvider, downloadFolderProvider, gsonProvider);
  }
}
