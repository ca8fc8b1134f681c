/*
 * Creates an ApiFactory on each get() from a Gson instance and an EltebexOkHttpClientFactory. Both
 * are read from their providers at call time and passed to the constructor in that order.
 */
package ru.eltebex.common_sdk.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiFactory_Factory implements Factory<ApiFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EltebexOkHttpClientFactory> okHttpClientFactoryProvider;

  public ApiFactory_Factory(Provider<Gson> gsonProvider,
      Provider<EltebexOkHttpClientFactory> okHttpClientFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  @Override
  public ApiFactory get() {
    return new ApiFactory(gsonProvider.get(), okHttpClientFactoryProvider.get());
  }
}
