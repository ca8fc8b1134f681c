/*
 * Injects a download directory File and a NotificationCompat.Builder into an already-built
 * OtherDownloadService through its setters, not its constructor. injectMembers reads one value
 * from each stored provider per call and passes it to the matching static helper, directory first,
 * then builder. Other injection code can also call the helpers on their own when it already holds
 * the values.
 */
package tech.galvatix.player.internal.feature.downloading.other;

import androidx.core.app.NotificationCompat.Builder;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class OtherDownloadService_MembersInjector implements MembersInjector<OtherDownloadService> {
  private final Provider<File> downloadDirectoryProvider;

  private final Provider<Builder> notificationBuilderProvider;

  public OtherDownloadService_MembersInjector(Provider<File> downloadDirectoryProvider,
      Provider<Builder> notificationBuilderProvider) {
    this.downloadDirectoryProvider = downloadDirectoryProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public void injectMembers(OtherDownloadService instance) {
    // Providers are read only at injection time, so if the directory provider throws, the builder
    // setter below never runs for this instance.
    injectSetDownloadDirectory(instance, downloadDirectoryProvider.get());
    injectSetNotificationBuilder(instance, notificationBuilderProvider.get());
  }

  public static MembersInjector<OtherDownloadService> create(Provider<File> downloadDirectoryProvider,
      Provider<Builder> notificationBuilderProvider) {
    return new OtherDownloadService_MembersInjector(downloadDirectoryProvider, notificationBuilderProvider);
  }

  public static void injectSetDownloadDirectory(OtherDownloadService instance,
      File downloadDirectory) {
    instance.setDownloadDirectory(downloadDirectory);
  }

  public static void injectSetNotificationBuilder(OtherDownloadService instance,
      Builder notificationBuilder) {
    instance.setNotificationBuilder(notificationBuilder);
  }
}
