/*
 * Supplies the VideoDownloadTracker to Dagger by passing eight values to
 * DownloadModule.provideDownloadTracker: a Context, a cache data source factory, an HTTP data
 * source factory, a UmaInteractorInput, a DownloadManager, a ConnectManager, a Gson and a
 * VideoDownloadMapper. DownloadManager and VideoDownloadMapper are types that other DownloadModule
 * factories here produce. The tracker type is in turn an input of the CacheMediaSourceFetcher
 * factory. Construction only stores the module and the eight providers. get() resolves all of them
 * and passes them to the static provideDownloadTracker, which throws NullPointerException on a
 * null result.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.ConnectManager;
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class DownloadModule_ProvideDownloadTrackerFactory implements Factory<VideoDownloadTracker> {
  private final DownloadModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CacheDataSource.Factory> cachedataSourceFactoryProvider;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  private final Provider<UmaInteractorInput> umaInteractorProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ConnectManager> connectManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<VideoDownloadMapper> videoDownloadMapperProvider;

  public DownloadModule_ProvideDownloadTrackerFactory(DownloadModule module,
      Provider<Context> contextProvider,
      Provider<CacheDataSource.Factory> cachedataSourceFactoryProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<UmaInteractorInput> umaInteractorProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ConnectManager> connectManagerProvider, Provider<Gson> gsonProvider,
      Provider<VideoDownloadMapper> videoDownloadMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cachedataSourceFactoryProvider = cachedataSourceFactoryProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.umaInteractorProvider = umaInteractorProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.connectManagerProvider = connectManagerProvider;
    this.gsonProvider = gsonProvider;
    this.videoDownloadMapperProvider = videoDownloadMapperProvider;
  }

  public static VideoDownloadTracker provideDownloadTracker(DownloadModule instance,
      Context context, CacheDataSource.Factory cachedataSourceFactory,
      HttpDataSource.Factory httpDataSourceFactory, UmaInteractorInput umaInteractor,
      DownloadManager downloadManager, ConnectManager connectManager, Gson gson,
      VideoDownloadMapper videoDownloadMapper) {
    // The module receives the eight values in the order of its parameter list. To add a
    // dependency, change the fields, the constructor, create, this method and get() together.
    return Objects.requireNonNull(instance.provideDownloadTracker(context, cachedataSourceFactory, httpDataSourceFactory, umaInteractor, downloadManager, connectManager, gson, videoDownloadMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoDownloadTracker get() {
    // Every get() resolves all eight providers before the module is called, so obtaining a tracker
    // may also build whatever those providers produce, such as the DownloadManager.
    return provideDownloadTracker(module, contextProvider.get(), cachedataSourceFactoryProvider.get(), httpDataSourceFactoryProvider.get(), umaInteractorProvider.get(), downloadManagerProvider.get(), connectManagerProvider.get(), gsonProvider.get(), videoDownloadMapperProvider.get());
  }

  /**
   * create takes the same arguments in the same order as the constructor and does nothing else.
   */
  public static DownloadModule_ProvideDownloadTrackerFactory create(DownloadModule module,
      Provider<Context> contextProvider,
      Provider<CacheDataSource.Factory> cachedataSourceFactoryProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<UmaInteractorInput> umaInteractorProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ConnectManager> connectManagerProvider, Provider<Gson> gsonProvider,
      Provider<VideoDownloadMapper> videoDownloadMapperProvider) {
    return new DownloadModule_ProvideDownloadTrackerFactory(module, contextProvider, cachedataSourceFactoryProvider, httpDataSourceFactoryProvider, umaInteractorProvider, downloadManagerProvider, connectManagerProvider, gsonProvider, videoDownloadMapperProvider);
  }
}
