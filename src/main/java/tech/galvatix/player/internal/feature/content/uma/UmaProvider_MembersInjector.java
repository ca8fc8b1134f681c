/*
 * Hands a UmaProvider its VideoDownloadTracker through setDownloadTracker, either by pulling the
 * tracker from a held Provider in injectMembers or through the static method for a caller that
 * already holds a tracker.
 */
package tech.galvatix.player.internal.feature.content.uma;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class UmaProvider_MembersInjector implements MembersInjector<UmaProvider> {
  private final Provider<VideoDownloadTracker> downloadTrackerProvider;

  public UmaProvider_MembersInjector(Provider<VideoDownloadTracker> downloadTrackerProvider) {
    this.downloadTrackerProvider = downloadTrackerProvider;
  }

  public static MembersInjector<UmaProvider> create(
      Provider<VideoDownloadTracker> downloadTrackerProvider) {
    return new UmaProvider_MembersInjector(downloadTrackerProvider);
  }

  @Override
  public void injectMembers(UmaProvider instance) {
    // get() runs on every injection, so whether several UmaProvider instances share one tracker
    // depends on the Provider passed to the constructor.
    injectSetDownloadTracker(instance, downloadTrackerProvider.get());
  }

  public static void injectSetDownloadTracker(UmaProvider instance,
      VideoDownloadTracker downloadTracker) {
    instance.setDownloadTracker(downloadTracker);
  }
}
