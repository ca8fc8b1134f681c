/*
 * Fills five setter dependencies of an existing VideoDownloadService: a Gson, an ExoPlayer
 * DownloadManager, a VideoDownloadTracker, a VideoDownloadMapper and a SimpleCache. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. That method calls each provider once and hands each value to a static helper that invokes
 * the matching setter. Because the helpers are static, other injection code can set single members
 * without building an injector.
 */
package tech.galvatix.player.internal.feature.downloading.video.service;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class VideoDownloadService_MembersInjector implements MembersInjector<VideoDownloadService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<VideoDownloadTracker> downloadTrackerProvider;

  private final Provider<VideoDownloadMapper> videoDownloadMapperProvider;

  private final Provider<SimpleCache> cacheProvider;

  public VideoDownloadService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<VideoDownloadTracker> downloadTrackerProvider,
      Provider<VideoDownloadMapper> videoDownloadMapperProvider,
      Provider<SimpleCache> cacheProvider) {
    this.gsonProvider = gsonProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadTrackerProvider = downloadTrackerProvider;
    this.videoDownloadMapperProvider = videoDownloadMapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(VideoDownloadService instance) {
    // Setters run in a fixed order: gson, download manager, tracker, mapper, cache. If a provider
    // throws partway, the earlier setters have already run and the later ones are skipped.
    injectSetGson(instance, gsonProvider.get());
    injectSetSelfDownloadManager(instance, downloadManagerProvider.get());
    injectSetDownloadTracker(instance, downloadTrackerProvider.get());
    injectSetVideoDownloadMapper(instance, videoDownloadMapperProvider.get());
    injectSetCache(instance, cacheProvider.get());
  }

  public static MembersInjector<VideoDownloadService> create(Provider<Gson> gsonProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<VideoDownloadTracker> downloadTrackerProvider,
      Provider<VideoDownloadMapper> videoDownloadMapperProvider,
      Provider<SimpleCache> cacheProvider) {
    return new VideoDownloadService_MembersInjector(gsonProvider, downloadManagerProvider, downloadTrackerProvider, videoDownloadMapperProvider, cacheProvider);
  }

  public static void injectSetGson(VideoDownloadService instance, Gson gson) {
    instance.setGson(gson);
  }

  /**
   * The helper is named after the setter, setSelfDownloadManager, not after the field
   * downloadManagerProvider. The two are paired only through this call, so renaming the setter
   * means changing this line too.
   */
  public static void injectSetSelfDownloadManager(VideoDownloadService instance,
      DownloadManager downloadManager) {
    instance.setSelfDownloadManager(downloadManager);
  }

  public static void injectSetDownloadTracker(VideoDownloadService instance,
      VideoDownloadTracker downloadTracker) {
    instance.setDownloadTracker(downloadTracker);
  }

  public static void injectSetVideoDownloadMapper(VideoDownloadService instance,
      VideoDownloadMapper videoDownloadMapper) {
    instance.setVideoDownloadMapper(videoDownloadMapper);
  }

  /**
   * The service gets whatever SimpleCache instance the provider returns, so whether it shares a
   * cache with other users depends on how that provider is scoped.
   */
  public static void injectSetCache(VideoDownloadService instance, SimpleCache cache) {
    instance.setCache(cache);
  }
}
