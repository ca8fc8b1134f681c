/*
 * Fills the three setter-injected dependencies of a UmaDownloaderImpl: a download file path
 * string, a ConnectManager and a VideoDownloadTracker. The instance method pulls each value from
 * its Provider and routes it through a static helper. Code that already holds the values can call
 * those helpers directly, as DaggerDownloadComponent does.
 */
package tech.galvatix.player.internal.feature.downloading;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.ConnectManager;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class UmaDownloaderImpl_MembersInjector implements MembersInjector<UmaDownloaderImpl> {
  private final Provider<String> downloadFilePathProvider;

  private final Provider<ConnectManager> connectManagerProvider;

  private final Provider<VideoDownloadTracker> videoDownloadTrackerProvider;

  /**
   * Keeps Providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public UmaDownloaderImpl_MembersInjector(Provider<String> downloadFilePathProvider,
      Provider<ConnectManager> connectManagerProvider,
      Provider<VideoDownloadTracker> videoDownloadTrackerProvider) {
    this.downloadFilePathProvider = downloadFilePathProvider;
    this.connectManagerProvider = connectManagerProvider;
    this.videoDownloadTrackerProvider = videoDownloadTrackerProvider;
  }

  public static MembersInjector<UmaDownloaderImpl> create(
      Provider<String> downloadFilePathProvider, Provider<ConnectManager> connectManagerProvider,
      Provider<VideoDownloadTracker> videoDownloadTrackerProvider) {
    return new UmaDownloaderImpl_MembersInjector(downloadFilePathProvider, connectManagerProvider, videoDownloadTrackerProvider);
  }

  @Override
  public void injectMembers(UmaDownloaderImpl instance) {
    // Values are fetched and set one at a time, in the order path, connect manager, tracker. If a
    // get() throws, the setters after it are never called and the instance is left partly filled.
    injectSetDownloadFilePath(instance, downloadFilePathProvider.get());
    injectSetConnectManager(instance, connectManagerProvider.get());
    injectSetVideoDownloadTracker(instance, videoDownloadTrackerProvider.get());
  }

  public static void injectSetDownloadFilePath(UmaDownloaderImpl instance,
      String downloadFilePath) {
    instance.setDownloadFilePath(downloadFilePath);
  }

  public static void injectSetConnectManager(UmaDownloaderImpl instance,
      ConnectManager connectManager) {
    instance.setConnectManager(connectManager);
  }

  public static void injectSetVideoDownloadTracker(UmaDownloaderImpl instance,
      VideoDownloadTracker videoDownloadTracker) {
    instance.setVideoDownloadTracker(videoDownloadTracker);
  }
}
