/*
 * Supplies a NotificationCompat.Builder to Dagger by passing the Context from contextProvider to
 * NotificationModule.provideNotificationBuilder. get() resolves the Context on each call. The
 * static provideNotificationBuilder throws NullPointerException if the module returns null.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationBuilderFactory implements Factory<NotificationCompat.Builder> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideNotificationBuilderFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationCompat.Builder provideNotificationBuilder(NotificationModule instance,
      Context context) {
    return Objects.requireNonNull(instance.provideNotificationBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationCompat.Builder get() {
    // NotificationCompat.Builder is mutable, so whether callers share one builder is decided by
    // the module and the scoping. This factory itself calls the module every time.
    return provideNotificationBuilder(module, contextProvider.get());
  }

  public static NotificationModule_ProvideNotificationBuilderFactory create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationModule_ProvideNotificationBuilderFactory(module, contextProvider);
  }
}
