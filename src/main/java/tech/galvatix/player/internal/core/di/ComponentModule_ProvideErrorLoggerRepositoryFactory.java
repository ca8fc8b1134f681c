/*
 * Supplies the ErrorLoggerRepository by passing Gson, a device id string and an OkHttpClient to
 * ComponentModule.provideErrorLoggerRepository. get resolves them in that order, and the static
 * provide method rejects a null repository with a NullPointerException.
 */
package tech.galvatix.player.internal.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerRepository;

public final class ComponentModule_ProvideErrorLoggerRepositoryFactory implements Factory<ErrorLoggerRepository> {
  private final ComponentModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * This is a plain String provider, and the factory passes its value to the module without
   * checking it, null included.
   */
  private final Provider<String> deviceIdProvider;

  /**
   * Resolved last on each get, so if the Gson or device id provider throws, this provider is never
   * called.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ComponentModule_ProvideErrorLoggerRepositoryFactory(ComponentModule module,
      Provider<Gson> gsonProvider, Provider<String> deviceIdProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ErrorLoggerRepository get() {
    return provideErrorLoggerRepository(module, gsonProvider.get(), deviceIdProvider.get(), okHttpClientProvider.get());
  }

  public static ComponentModule_ProvideErrorLoggerRepositoryFactory create(ComponentModule module,
      Provider<Gson> gsonProvider, Provider<String> deviceIdProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ComponentModule_ProvideErrorLoggerRepositoryFactory(module, gsonProvider, deviceIdProvider, okHttpClientProvider);
  }

  public static ErrorLoggerRepository provideErrorLoggerRepository(ComponentModule instance,
      Gson gson, String deviceId, OkHttpClient okHttpClient) {
    return Objects.requireNonNull(instance.provideErrorLoggerRepository(gson, deviceId, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
